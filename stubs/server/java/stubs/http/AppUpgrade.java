/*
 * Stand-in for the app-upgrade download (not its code): /upgrade/<name> answers the bytes of
 * stubs/server/data/upgrade/<name> (the address of param c_update_url), with its length for the
 * download's progress. A package <base>.apk that is not there is built on the first request from the
 * manifest <base>/AndroidManifest.xml beside it, with Debian's aapt (which the build uses too) against the framework's
 * resources: the plainest package the app's PackageManager check accepts. A name that is neither gets 404.
 */
package stubs.http;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class AppUpgrade implements HttpStubServer.Service {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    private final File dir;
    /** The packages built from manifests, by name. */
    private final Map<String, byte[]> built = new HashMap<String, byte[]>();

    public AppUpgrade(File dataDir) {
        dir = new File(dataDir, "upgrade");
    }

    @Override
    public synchronized Response handle(Request request) throws IOException {
        if (!request.path.startsWith("/upgrade/")) {
            return null;
        }
        String name = request.path.substring("/upgrade/".length());
        File file = new File(dir, name);
        if (name.isEmpty() || name.contains("/") || name.startsWith(".")) {
            return Response.error(404, "-1", "no such package: " + name);
        }
        byte[] data = file.isFile() ? Files.readAllBytes(file.toPath()) : build(name);
        if (data == null) {
            return Response.error(404, "-1", "no such package: " + name);
        }
        return new Response(200, "application/vnd.android.package-archive", data);
    }

    /** <base>.apk packaged from the manifest <base>/AndroidManifest.xml, or null when there is none or aapt fails. */
    private byte[] build(String name) throws IOException {
        File manifest = new File(dir, name.replaceAll("\\.apk$", "") + "/AndroidManifest.xml");
        if (!name.endsWith(".apk") || !manifest.isFile()) {
            return null;
        }
        if (!built.containsKey(name)) {
            File apk = File.createTempFile("upgrade", ".apk");
            try {
                Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-I", FRAMEWORK,
                        "-F", apk.getPath()).redirectErrorStream(true).start();
                HttpStubServer.readAll(aapt.getInputStream());
                built.put(name, aapt.waitFor() == 0 ? Files.readAllBytes(apk.toPath()) : null);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            } finally {
                apk.delete();
            }
        }
        return built.get(name);
    }
}
