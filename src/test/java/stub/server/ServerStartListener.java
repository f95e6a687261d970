package stub.server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Starts the local geo/weather server before the tests run (and so for the README's start), setting app.server. */
public class ServerStartListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        GeoWeatherServer.startShared();
    }
}
