/*
 * Gson model of one recording. The test downloads from its link.
 */
package app.belmeVo.com.data.model.recordedChannel;

public class RecordedChannel {
    public String title;
    public String link;
}
