/*
 * Room row for a movie, keyed by stream_id, with a favourite flag stored as 0 or 1.
 */
package app.belmeVo.com.data.model.movies;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class MoviesModel {
    @PrimaryKey
    public int stream_id;
    public String name;
    public String stream_icon;
    public String category_id;
    public boolean favorite;
}
