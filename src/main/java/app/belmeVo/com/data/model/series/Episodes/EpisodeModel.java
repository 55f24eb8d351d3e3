/*
 * Room row for an episode, keyed by a non-null string id. The by-season query filters on season
 * and sorts by episode_num.
 */
package app.belmeVo.com.data.model.series.Episodes;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class EpisodeModel {
    @PrimaryKey
    @NonNull
    public String id = "";
    public int series_id;
    public int season;
    public int episode_num;
    public String title;
}
