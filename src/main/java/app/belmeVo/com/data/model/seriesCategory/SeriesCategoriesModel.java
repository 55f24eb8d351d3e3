/*
 * Room row for a series category, keyed by a non-null string id.
 */
package app.belmeVo.com.data.model.seriesCategory;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SeriesCategoriesModel {
    @PrimaryKey
    @NonNull
    public String category_id = "";
    public String category_name;
}
