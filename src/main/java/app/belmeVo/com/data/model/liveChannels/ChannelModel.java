/*
 * Room row for a live channel, keyed by stream_id. The number search looks rows up by num.
 */
package app.belmeVo.com.data.model.liveChannels;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ChannelModel {
    @PrimaryKey
    public int stream_id;
    public int num;
    public String name;
    public String stream_icon;
    public String category_id;
    public boolean favorite;
}
