/*
 * Each instance serves one call. enqueue starts the call without blocking and returns the LiveData
 * that the single later outcome posts into. Subclasses override onSuccess to add side effects on a
 * good answer.
 */
package app.belmeVo.com.data.remote;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.belmeVo.com.data.model.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Posts a call's answer as a Resource: its body, or an error for an HTTP error or no connection. */
public class ResourceCallback<T> implements Callback<T> {
    private final MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();

    public LiveData<Resource<T>> enqueue(Call<T> call) {
        call.enqueue(this);
        return liveData;
    }

    /**
     * Runs before the success value is posted, so its side effects are done before observers
     * react.
     */
    protected void onSuccess(T body) {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A 2xx answer with a null body still counts as an error, e.g. a 204 gives "HTTP 204".
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
            liveData.postValue(Resource.success(response.body()));
        } else {
            liveData.postValue(Resource.error("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        liveData.postValue(Resource.error(String.valueOf(t)));
    }
}
