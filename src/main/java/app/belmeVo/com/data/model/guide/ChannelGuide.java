/*
 * Gson model of one guide entry. Tests pass its record value to the record call.
 */
package app.belmeVo.com.data.model.guide;

public class ChannelGuide {
    public String title;
    public String start;
    public String end;
    public String record;
}
