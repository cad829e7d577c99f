/*
 * Stand-in for the app-upgrade download (not its code): /upgrade/<name> answers the bytes of
 * stubs/server/data/upgrade/<name> (the address of param c_update_url), with its length for the
 * download's progress; a name that is not there gets 404.
 */
package stubs.http;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class AppUpgrade implements HttpStubServer.Service {
    private final File dir;

    public AppUpgrade(File dataDir) {
        dir = new File(dataDir, "upgrade");
    }

    @Override
    public Response handle(Request request) throws IOException {
        if (!request.path.startsWith("/upgrade/")) {
            return null;
        }
        String name = request.path.substring("/upgrade/".length());
        File file = new File(dir, name);
        if (name.isEmpty() || name.contains("/") || name.startsWith(".") || !file.isFile()) {
            return Response.error(404, "-1", "no such package: " + name);
        }
        return new Response(200, "application/vnd.android.package-archive", Files.readAllBytes(file.toPath()));
    }
}
