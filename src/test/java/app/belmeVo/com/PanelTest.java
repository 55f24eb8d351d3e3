/*
 * Network tests run through the ViewModels against one PanelStub started for the whole class. Each
 * request reads a LiveData that has not been read before, because Await returns the first non-null
 * value it finds. Most tests sign in first, since the calls that follow pass no credentials. The
 * no-connection test stops the stub and then restarts it.
 */
package app.belmeVo.com;

import static org.junit.Assert.*;

import app.belmeVo.com.data.model.Resource;
import app.belmeVo.com.data.model.login.LoginBody;
import app.belmeVo.com.data.model.recordedChannel.RecordedChannel;
import app.belmeVo.com.ui.LiveViewModel;
import app.belmeVo.com.ui.MoviesViewModel;
import app.belmeVo.com.ui.SeriesViewModel;
import stubs.PanelStub;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network jobs through the ViewModels, with the panel stub as proxy. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {
    private static PanelStub panel;

    @BeforeClass
    public static void startPanel() throws Exception {
        panel = PanelStub.startAsProxy();
    }

    @AfterClass
    public static void stopPanel() {
        panel.stop();
    }

    private static String mac(String body) throws Exception {
        // A new ViewModel for each call, so Await cannot return a previous MAC.
        LiveViewModel live = new LiveViewModel();
        live.getMac(body);
        return Await.value(live.getMacLiveData()).data.mac;
    }

    private static Resource<?> signIn(String password) throws Exception {
        LiveViewModel live = new LiveViewModel();
        live.login("demo", password);
        return Await.value(live.getLoginUserLiveData());
    }

    @Test
    public void macComesFromTheBody() throws Exception {
        // The same body must give the same MAC, and "box-2" must give a different one.
        assertEquals(mac("box-1"), mac("box-1"));
        assertNotEquals(mac("box-1"), mac("box-2"));
    }

    @Test
    public void signInSavesTheAccount() throws Exception {
        assertNotNull(signIn("secret").data);
        // The success hook stored these values before the result posted. The URL joins the
        // answer's server url and port.
        assertEquals("demo", ZalApp.getPreferencesHelper().getUserName());
        assertEquals("http://stream.example:80", ZalApp.getPreferencesHelper().getUrl());
    }

    @Test
    public void refusedSignInsAndNoConnectionAreErrors() throws Exception {
        LiveViewModel live = new LiveViewModel();
        // The stub refuses this activation-code sign-in. A non-null message means an error
        // Resource.
        live.login(new LoginBody("123456", "uid", "mac", "app"));
        assertNotNull(Await.value(live.getLoginLiveData()).message);
        assertNotNull(signIn("wrong").message);
        // Refused sign-ins save nothing, so no user name is stored.
        assertNull(ZalApp.getPreferencesHelper().getUserName());
        // With the stub down the call fails outright, and onFailure posts the throwable's text as
        // the message.
        panel.stop();
        try {
            assertNotNull(signIn("secret").message);
        } finally {
            // Restarted in finally so that later tests and the class teardown still find a running
            // stub.
            panel = PanelStub.startAsProxy();
        }
    }

    @Test
    public void epgAndGuide() throws Exception {
        signIn("secret");
        LiveViewModel live = new LiveViewModel();
        // Three requests go out on one ViewModel, and each is read from its own LiveData.
        live.getChannelInfo("1");
        live.getChannelShortInfo("1");
        live.getChannelsGuide("1");
        assertEquals(2, Await.value(live.getChannelInfoLiveData()).data.epg_listings.size());
        assertEquals(1, Await.value(live.getChannelShortInfoLiveData()).data.epg_listings.size());
        assertEquals("Morning News", Await.value(live.getChannelsGuideLiveData()).data.get(0).title);
    }

    @Test
    public void recordingShowsInTheListAndDownloads() throws Exception {
        signIn("secret");
        LiveViewModel live = new LiveViewModel();
        live.getChannelsGuide("1");
        // The first guide entry's record value is what starts the recording.
        live.record(Await.value(live.getChannelsGuideLiveData()).data.get(0).record);
        assertEquals("recording", Await.value(live.getRcordLiveData()).data.status);
        SeriesViewModel series = new SeriesViewModel();
        series.getRecordedChannels();
        RecordedChannel recorded = Await.value(series.getRecordedLiveData()).data.get(0);
        live.startDownload(recorded.link);
        // string() reads the download body through to the end, which OkHttp allows only once per
        // body.
        assertEquals("Recording of " + recorded.title, Await.value(live.getstartrDownRcordLiveData()).string());
    }

    @Test
    public void vodAndSeriesInfo() throws Exception {
        signIn("secret");
        MoviesViewModel movies = new MoviesViewModel();
        // Setting the trigger ids starts each details fetch.
        movies.setVodInfoTrigger("10");
        assertEquals("The Long Road", Await.value(movies.getVodInfoLiveData()).data.info.name);
        SeriesViewModel series = new SeriesViewModel();
        series.setSeriesInfoTrigger("20");
        assertEquals("Harbour Lights", Await.value(series.getSeriesInfoLiveData()).data.info.name);
    }

    @Test
    public void episodesAreStoredBySeason() throws Exception {
        signIn("secret");
        SeriesViewModel series = new SeriesViewModel();
        series.getSeriesEpisodes("1", "20");
        // The three episodes are stored in the database before this success value posts.
        assertEquals(3, Await.value(series.getEpisodesLiveData()).data.size());
        series.getEpisodeBySeason(1);
        assertEquals(2, Await.value(series.getEpisodeLiveData()).size());
        // A second ViewModel reads season 2 from the database, showing that the episodes outlast
        // the first ViewModel.
        SeriesViewModel other = new SeriesViewModel();
        other.getEpisodeBySeason(2);
        assertEquals("Return", Await.value(other.getEpisodeLiveData()).get(0).title);
    }
}
