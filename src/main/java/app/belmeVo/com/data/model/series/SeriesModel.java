/*
 * Room row for a series, keyed by series_id, with a favourite flag stored as 0 or 1.
 */
package app.belmeVo.com.data.model.series;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SeriesModel {
    @PrimaryKey
    public int series_id;
    public String name;
    public String cover;
    public String category_id;
    public boolean favorite;
}
