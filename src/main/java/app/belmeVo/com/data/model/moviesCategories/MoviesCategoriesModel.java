/*
 * Room row for a movie category, keyed by a non-null string id.
 */
package app.belmeVo.com.data.model.moviesCategories;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class MoviesCategoriesModel {
    @PrimaryKey
    @NonNull
    public String category_id = "";
    public String category_name;
}
