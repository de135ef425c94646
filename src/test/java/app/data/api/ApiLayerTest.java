/*
 * Runs each view model's request through the view model factories bound in MainApp's Kodein
 * container, against the local server that ApiStub starts before every test. The helpers check
 * that each load emits exactly a loading result and then a value, and the tests check the parsed
 * fields. One test swaps in a proxy ApiService whose answers it releases out of order. Two more
 * check that a server error message and a server that is not listening both end in ApiResultError.
 */
package app.data.api;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.MutableLiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;
import org.robolectric.RobolectricTestRunner;

import app.data.model.CategoriesResponse;
import app.data.model.ChannelsResponse;
import app.data.model.ConfigResponse;
import app.data.model.EventsResponse;
import app.service.SearchViewModelFactoryToken;
import app.service.LiveTvViewModelFactoryToken;
import app.service.SplashViewModelFactoryToken;
import app.service.EventViewModelFactoryToken;
import app.testing.ApiStub;
import app.ui.events.viewmodel.EventViewModel;
import app.ui.livetv.viewmodel.LiveTvViewModel;
import app.ui.search.viewmodel.SearchViewModel;
import app.ui.splash.viewmodel.SplashViewModel;
import dev.pankaj.yacinetv.app.MainApp;
import dev.pankaj.yacinetv.data.model.Category;
import dev.pankaj.yacinetv.data.model.Channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Each request through the app's Kodein container and view models against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {

    @Before
    public void startServer() {
        // ApiStub.start returns at once while the same data file is already served, but starts it
        // again after serverNotListeningEndsInError has stopped it.
        ApiStub.start();
    }

    /** The view model factory bound under the token's type in MainApp's container. */
    private static <T> T bound(TypeReference<T> token) {
        // The instance is looked up by the generic type the token captures, with no tag.
        return KodeinAwareKt.getDirect(MainApp.getInstance()).Instance(TypesKt.TT(token), null);
    }

    private static LiveTvViewModel liveTv() {
        return bound(new LiveTvViewModelFactoryToken()).create(LiveTvViewModel.class);
    }

    /** Two results: the empty (loading) one, then the value, which is returned. */
    private static <T> T valueAfterLoading(List<ApiResult<T>> results) {
        // On a failure the message lists every result seen; a third emission, or a missing one,
        // fails here.
        assertEquals(results.toString(), 2, results.size());
        assertTrue(results.get(0) instanceof ApiResult.ApiResultEmpty);
        assertTrue(results.get(1) instanceof ApiResult.ApiResultValue);
        return results.get(1).data;
    }

    private static String names(List<Channel> channels) {
        StringBuilder out = new StringBuilder();
        // Each name is followed by ';', so ["A", "B"] gives "A;B;".
        for (Channel channel : channels) out.append(channel.getName()).append(';');
        return out.toString();
    }

    @Test
    public void configReachesSplashViewModel() {
        SplashViewModel viewModel = bound(new SplashViewModelFactoryToken()).create(SplashViewModel.class);
        // ApiStub.values attaches its observer before the load runs, then waits up to ten seconds
        // for two values.
        ConfigResponse response = valueAfterLoading(ApiStub.values(viewModel.state, viewModel::fetch));
        assertEquals("2.1", response.config.app.version);
        assertEquals("LiveTV/2.1 (ExoPlayer)", response.config.player.userAgent);
    }

    @Test
    public void categoriesReachLiveTvViewModel() {
        LiveTvViewModel viewModel = liveTv();
        CategoriesResponse response = valueAfterLoading(ApiStub.values(viewModel.categoriesLiveData, viewModel::loadCategories));
        assertEquals(3, response.categories.size());
        Category first = response.categories.get(0);
        assertEquals(1L, first.getId());
        assertEquals("Sports", first.getName());
    }

    @Test
    public void channelsOfOneCategory() {
        LiveTvViewModel viewModel = liveTv();
        // The category id is passed as the string "2"; the expected names and stream URL come from
        // the server's data file.
        ChannelsResponse response = valueAfterLoading(ApiStub.values(viewModel.channelsLiveData, () -> viewModel.loadChannels("2")));
        assertEquals("World News;Business News;", names(response.channels));
        assertEquals("https://live.livetv.example/21/hd.m3u8", response.channels.get(0).getStreams().get(0).getUrl());
    }

    /** Channels of one category, then of another, and two searches: each earlier answer comes last. */
    @Test
    public void aLateAnswerToAnEarlierRequestLeavesTheLaterOnesResult() {
        // One live data per first argument, so the keys are "1", "2", "spo" and "sport"; category
        // ids and search texts share the map.
        Map<String, MutableLiveData<ApiResponse<ChannelsResponse>>> answers = new HashMap<>();
        // Every ApiService method answers with the map's live data for its first argument, created
        // on first use, so nothing is answered until the test sets a value.
        ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> answers.computeIfAbsent((String) args[0], key -> new MutableLiveData<>()));
        LiveTvViewModel liveTv = new LiveTvViewModel(api);
        SearchViewModel search = new SearchViewModel(api);
        // Gives both result live datas an active observer without any lifecycle owner, so the view
        // models are observing while the answers arrive.
        liveTv.channelsLiveData.observeForever(result -> { });
        search.searchResults.observeForever(result -> { });
        liveTv.loadChannels("1");
        liveTv.loadChannels("2");
        search.search("spo");
        search.search("sport");
        // Waits until all four requests have reached the proxy before any is answered.
        assertTrue(ApiStub.idleUntil(() -> answers.size() == 4));
        ChannelsResponse news = new ChannelsResponse();
        ChannelsResponse sport = new ChannelsResponse();
        // The later request of each pair is answered first and the earlier one last; a view model
        // that took the last answer would hold the empty responses instead.
        answers.get("2").setValue(new SuccessResponse<>(news));
        answers.get("1").setValue(new SuccessResponse<>(new ChannelsResponse()));
        answers.get("sport").setValue(new SuccessResponse<>(sport));
        answers.get("spo").setValue(new SuccessResponse<>(new ChannelsResponse()));
        // assertSame checks identity, so only the exact object answered for "2" passes, not an
        // equal one.
        assertSame(news, liveTv.channelsLiveData.getValue().data);
        assertSame(sport, search.searchResults.getValue().data);
    }

    @Test
    public void searchByName() {
        SearchViewModel viewModel = bound(new SearchViewModelFactoryToken()).create(SearchViewModel.class);
        // The expected names come from the server's data file for the text "sport".
        ChannelsResponse response = valueAfterLoading(ApiStub.values(viewModel.searchResults, () -> viewModel.search("sport")));
        assertEquals("Sport One;Sport Two;", names(response.channels));
    }

    @Test
    public void eventsReachEventViewModel() {
        EventViewModel viewModel = bound(new EventViewModelFactoryToken()).create(EventViewModel.class);
        EventsResponse response = valueAfterLoading(ApiStub.values(viewModel.eventResponse, viewModel::fetchEvents));
        assertEquals(2, response.events.size());
        // The first event has two streams, which the phone UI's tap on a channel would ignore
        // beyond the first.
        assertEquals("Red City", response.events.get(0).team1.name);
        assertEquals(2, response.events.get(0).channel.getStreams().size());
    }

    @Test
    public void unknownCategoryEndsInServerMessage() {
        LiveTvViewModel viewModel = liveTv();
        // Category "9" is not in the data file; the server's error text reaches ApiResult.message.
        // Only the second result is checked here.
        List<ApiResult<ChannelsResponse>> results = ApiStub.values(viewModel.channelsLiveData, () -> viewModel.loadChannels("9"));
        assertTrue(results.get(1) instanceof ApiResult.ApiResultError);
        assertEquals("unknown category: 9", results.get(1).message);
    }

    @Test
    public void serverNotListeningEndsInError() {
        // Stopped before the view model exists, so the request finds nothing listening and still
        // gives two results, loading and then error.
        ApiStub.stop();
        LiveTvViewModel viewModel = liveTv();
        List<ApiResult<CategoriesResponse>> results = ApiStub.values(viewModel.categoriesLiveData, viewModel::loadCategories);
        assertEquals(2, results.size());
        assertTrue(results.get(1) instanceof ApiResult.ApiResultError);
    }
}
