/*
 * Immutable holder for the five inputs of an episodes request: endpoint URL, user name, password,
 * category id and series id. They come in the same order that the episodes API method takes them.
 */
package app.belmeVo.com.data.model.series.Episodes;

public class EpisodesBody {
    private final String url, userName, password, catId, serId;

    public EpisodesBody(String url, String userName, String password, String catId, String serId) {
        this.url = url;
        this.userName = userName;
        this.password = password;
        this.catId = catId;
        this.serId = serId;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getCatId() {
        return catId;
    }

    public String getSerId() {
        return serId;
    }
}
