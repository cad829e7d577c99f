/*
 * Stand-in for the operation centre's Q&A store (not its code): /ad/qa/queryQaStoreByKeyword gives the
 * questions of stubs/server/data/qa.csv (keywords,question,answer) one of whose keywords the asked
 * "keyword" text holds, as {"error_no":"0","data":[{"title":question,"content":answer}]}.
 */
package stubs.http;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.http.HttpStubServer.Request;
import stubs.http.HttpStubServer.Response;

public class QaStore implements HttpStubServer.Service {
    private final List<String[]> questions = new ArrayList<String[]>();

    public QaStore(File dataDir) throws IOException {
        File file = new File(dataDir, "qa.csv");
        if (file.isFile()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] f = line.split(",", 3);
                if (f.length == 3 && !line.startsWith("#")) {
                    questions.add(f);
                }
            }
        }
    }

    @Override
    public Response handle(Request request) {
        if (!"/ad/qa/queryQaStoreByKeyword".equals(request.path)) {
            return null;
        }
        String keyword = request.get("keyword");
        if (keyword.trim().isEmpty()) {
            return Response.error(400, "-1", "keyword is required");
        }
        JSONArray data = new JSONArray();
        for (String[] q : questions) {
            for (String word : q[0].split("\\|")) {
                if (keyword.contains(word)) {
                    data.add(new JSONObject(true).fluentPut("title", q[1]).fluentPut("content", q[2]));
                    break;
                }
            }
        }
        return Response.json(new JSONObject(true).fluentPut("error_no", "0").fluentPut("data", data));
    }
}
