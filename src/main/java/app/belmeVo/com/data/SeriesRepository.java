/*
 * One shared instance for series work. Its network methods return the LiveData of a new
 * ResourceCallback. The episodes request also stores the received episodes in the database, which
 * is where the by-season query later reads them. The favourite methods set the flag on the passed
 * object and write it back by series_id.
 */
package app.belmeVo.com.data;

import androidx.lifecycle.LiveData;

import app.belmeVo.com.ZalApp;
import app.belmeVo.com.data.model.Resource;
import app.belmeVo.com.data.model.recordedChannel.RecordedChannel;
import app.belmeVo.com.data.model.series.Episodes.EpisodeModel;
import app.belmeVo.com.data.model.series.SeriesModel;
import app.belmeVo.com.data.model.seriesInfo.SeriesInfo;
import app.belmeVo.com.data.remote.ResourceCallback;
import app.belmeVo.com.data.remote.ZalApi;

import java.util.List;

public class SeriesRepository {
    private static final SeriesRepository INSTANCE = new SeriesRepository();

    public static SeriesRepository getInstance() {
        return INSTANCE;
    }

    public LiveData<Resource<SeriesInfo>> getSeriesInfoLiveData(String url, String userName, String password, String action, String seriesId) {
        return new ResourceCallback<SeriesInfo>().enqueue(ZalApi.API.seriesInfo(url, userName, password, action, seriesId));
    }

    public LiveData<Resource<List<EpisodeModel>>> getEpisodesLiveData(String url, String userName, String password, String catId, String serId) {
        // Overrides the success hook so the episodes are inserted before the success Resource
        // posts. With REPLACE, fetching the same episodes again overwrites rows that share an id.
        return new ResourceCallback<List<EpisodeModel>>() {
            @Override
            protected void onSuccess(List<EpisodeModel> episodes) {
                ZalApp.getDb().getDao().insertEpisodes(episodes);
            }
        }.enqueue(ZalApi.API.episodes(url, userName, password, catId, serId));
    }

    public LiveData<Resource<List<RecordedChannel>>> getRecordedLiveData(String url) {
        // Takes a full URL only, and no credentials are added here.
        return new ResourceCallback<List<RecordedChannel>>().enqueue(ZalApi.API.recorded(url));
    }

    public void AddSeriesTofavoritos(SeriesModel series) {
        series.favorite = true;
        ZalApp.getDb().getDao().updateSeries(series);
    }

    public void RemoveSeriesFromfavoritos(SeriesModel series) {
        series.favorite = false;
        ZalApp.getDb().getDao().updateSeries(series);
    }
}
