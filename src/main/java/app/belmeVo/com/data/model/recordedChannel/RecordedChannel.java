package app.belmeVo.com.data.model.recordedChannel;

public class RecordedChannel {
    public String title;
    /** The link that downloads this recording. */
    public String link;
}
