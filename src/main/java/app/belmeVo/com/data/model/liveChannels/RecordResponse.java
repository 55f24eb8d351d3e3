/*
 * Gson model of a record request's answer, holding one status string.
 */
package app.belmeVo.com.data.model.liveChannels;

public class RecordResponse {
    public String status;
}
