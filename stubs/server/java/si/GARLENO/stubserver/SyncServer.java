// Stand-in for the sync server: the SOAP 1.1 web service (namespace
// http://garleno.si/MobosWebService/) and the file transfer folder that the app's
// Database/WebService, SupportClasses/AsyncUpdateHelper and SupportClasses/ServerFileDownloader
// call; written from those callers (what they send and how they read the replies).
// It listens on 127.0.0.1 over plain HTTP: POST = a SOAP call, dispatched on the SOAPAction header
// (GetInvOSMandatoryApkVersionWithUri has an empty Body); GET .../transfer/<file> = a file of the
// state folder's transfer/ folder (the terminal databases it prepared). Every reply is computed
// from the state folder (see README.md, "Sync server stand-in"); CheckLicence and WriteLicence always refuse.
// Run: java ... si.GARLENO.stubserver.SyncServer PORT STATE_FOLDER [SQL_FOLDER (schema.sql, seed.sql)]
package si.GARLENO.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

public class SyncServer {

    static final String NS = "http://garleno.si/MobosWebService/";
    static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    /** A row of terminals.json. */
    static class Terminal {
        int TerminalId;
        String TerminalName;
        List<Map<String, String>> routes;
    }

    private final File state;
    private final File sql;
    private HttpServer server;

    /** state: the folder holding the server's state; sql: the folder with schema.sql and seed.sql. */
    public SyncServer(File state, File sql) {
        this.state = state;
        this.sql = sql;
    }

    /** Starts listening on 127.0.0.1:port (0 = a free port) and returns the port. */
    public int start(int port) throws IOException {
        state.mkdirs();
        File terminals = new File(state, "terminals.json");
        if (!terminals.exists()) {
            write(terminals, "[{\"TerminalId\":1,\"TerminalName\":\"Terminal 1\",\"routes\":[]},"
                    + " {\"TerminalId\":2,\"TerminalName\":\"Terminal 2\",\"routes\":[]}]\n", false);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: SyncServer PORT STATE_FOLDER [SQL_FOLDER]");
            System.exit(2);
        }
        File sqlFolder = new File(args.length > 2 ? args[2] : "stubs/server");
        int port = new SyncServer(new File(args[1]), sqlFolder).start(Integer.parseInt(args[0]));
        System.out.println("Sync server stand-in on http://127.0.0.1:" + port + "/ (state: " + args[1] + ")");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange);
                return;
            }
            Xml doc = parse(exchange.getRequestBody().readAllBytes());
            Map<String, String> auth = children(first(doc, "AuthHeader"));
            Xml body = first(doc, "Body");
            Xml call = body == null || body.children.isEmpty() ? null : body.children.get(0);
            String action = exchange.getRequestHeaders().getFirst("SOAPAction");
            action = action == null ? "" : action.replace("\"", "").trim();
            action = action.substring(action.lastIndexOf('/') + 1);
            if (action.isEmpty() && call != null) {
                action = call.name;
            }
            String result;
            synchronized (this) {
                result = answer(action, children(call), auth, exchange);
            }
            if (result == null) {
                reply(exchange, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>soap:Client</faultcode>"
                        + "<faultstring>Unknown action " + esc(action) + "</faultstring></soap:Fault>"));
            } else {
                reply(exchange, 200, "text/xml; charset=utf-8", envelope("<" + action + "Response xmlns=\"" + NS + "\"><"
                        + action + "Result>" + result + "</" + action + "Result></" + action + "Response>"));
            }
        } catch (Exception e) {
            reply(exchange, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>soap:Server</faultcode>"
                    + "<faultstring>" + esc(String.valueOf(e)) + "</faultstring></soap:Fault>"));
        }
    }

    /** The content of the {action}Result element, or null for an action the server does not know. */
    private String answer(String action, Map<String, String> p, Map<String, String> auth, HttpExchange exchange)
            throws Exception {
        String pkg = auth.getOrDefault("applicationID", "");
        String device = auth.getOrDefault("deviceID", "");
        switch (action) {
            case "GetInvOSMandatoryApkVersionWithUri": {
                List<String> versions = mandatoryVersions(pkg);
                if (versions.isEmpty()) {
                    return "";
                }
                if (versions.size() > 1) {
                    return "<Error>MORE_THAN_ONE_MANDATORY</Error>";
                }
                String path = exchange.getRequestURI().getPath();
                String uri = "http://" + exchange.getRequestHeaders().getFirst("Host") + path.substring(0, path.lastIndexOf('/'))
                        + "/transfer/" + userFolder(auth) + pkg + "/updates/" + pkg + "-" + versions.get(0) + ".apk";
                return "<Version>" + esc(versions.get(0)) + "</Version><Uri>" + esc(uri) + "</Uri>";
            }
            case "GetMandatoryApkVersion": {
                String[] segments = String.valueOf(p.get("path")).split("/");
                List<String> versions = mandatoryVersions(segments[segments.length - 1]);
                return versions.isEmpty() ? "NO_MANDATORY"
                        : versions.size() > 1 ? "MORE_THAN_ONE_MANDATORY" : esc(versions.get(0));
            }
            case "GetAvailableTerminals": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Terminal t : terminals()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("TerminalId", t.TerminalId);
                    row.put("TerminalName", t.TerminalName);
                    list.add(row);
                }
                return esc(new Gson().toJson(list));
            }
            case "CheckLicence":
            case "WriteLicence":
                // The licence is never granted: the app's own refusal codes.
                append("licence-log.txt", action + " terminal=" + p.get("terminalIdx") + " device=" + device);
                return status(false, action.equals("CheckLicence") ? "NOT_PAIRED" : "NO_LIC_AVAILABLE");
            case "CheckIfAccessToProgramIsBlocked":
                return lines("blocked-devices.txt").contains(device)
                        ? status(true, "ACCESS_TO_PROGRAM_IS_BLOCKED") : status(false, "OK");
            case "PrepareAllDataForTerminalInternalSQLite":
                return esc(prepareDatabase(Integer.parseInt(p.get("terminalIdx")), auth));
            case "GetAllRoutesForTerminal": {
                Terminal t = terminal(Integer.parseInt(p.get("terminalIdx")));
                if (t == null || t.routes == null || t.routes.isEmpty()) {
                    return "<schema/><diffgram/>";
                }
                StringBuilder rows = new StringBuilder("<schema/><diffgram><NewDataSet>");
                for (Map<String, String> route : t.routes) {
                    rows.append("<Table><SubjectList>").append(esc(route.get("SubjectList"))).append("</SubjectList><Name_Full>")
                            .append(esc(route.get("Name_Full"))).append("</Name_Full></Table>");
                }
                return rows.append("</NewDataSet></diffgram>").toString();
            }
            case "GetServerMillis": {
                List<String> shift = lines("clock-shift-ms.txt");
                long now = System.currentTimeMillis() + (shift.isEmpty() ? 0 : Long.parseLong(shift.get(0)));
                return "<miliseconds>" + now + "</miliseconds><timeOffSet>" + TimeZone.getDefault().getOffset(now) + "</timeOffSet>";
            }
            case "SendJSONInventoryToPC":
                return receiveDocument(p.get("InventoryDocument"), p.get("terminalIdx"));
            case "SaveDatabaseToServer": {
                String name = p.get("fileName");
                if (name == null || name.isEmpty() || name.contains("/") || name.contains("\\") || p.get("fileBinArray") == null) {
                    return "false";
                }
                File uploads = new File(state, "uploads");
                uploads.mkdirs();
                Files.write(new File(uploads, name).toPath(), Base64.getMimeDecoder().decode(p.get("fileBinArray")));
                return "true";
            }
            case "StoreGoogleCloudMessagingDeviceID":
                append("gcm.txt", p.get("terminalIdx") + "\t" + p.get("deviceID") + "\t" + p.get("GCMRegistrationID"));
                return status(false, "OK");
            case "sendGCMConfirmation": {
                String idx = p.get("messageIdx");
                for (String message : lines("messages.txt")) {
                    if (message.split("\t")[0].equals(idx)) {
                        append("messages-read.txt", idx);
                        return status(false, "OK");
                    }
                }
                return status(true, "unknown message");
            }
            default:
                return null;
        }
    }

    /** Builds transfer/[user/]pkg/mobos_T_N.db from schema.sql and seed.sql; returns its name. */
    private String prepareDatabase(int terminalIdx, Map<String, String> auth) throws Exception {
        if (terminal(terminalIdx) == null) {
            return "ERROR: unknown terminal " + terminalIdx;
        }
        File folder = new File(state, "transfer/" + userFolder(auth) + auth.getOrDefault("applicationID", ""));
        folder.mkdirs();
        String name;
        for (int n = 1; ; n++) {
            name = "mobos_" + terminalIdx + "_" + n + ".db";
            if (!new File(folder, name).exists()) {
                break;
            }
        }
        try (Connection db = new org.sqlite.JDBC().connect("jdbc:sqlite:" + new File(folder, name).getPath(), new Properties());
             Statement st = db.createStatement()) {
            st.executeUpdate(read(new File(sql, "schema.sql")));
            st.executeUpdate(read(new File(sql, "seed.sql")));
        }
        return name;
    }

    /** Stores a SendJSONInventoryToPC document in received/, its photos in photos/. */
    private String receiveDocument(String json, String terminalIdx) throws IOException {
        JsonObject doc;
        try {
            doc = JsonParser.parseString(String.valueOf(json)).getAsJsonObject();
        } catch (RuntimeException e) {
            return status(true, String.valueOf(e.getMessage())) + "<intValue>0</intValue>";
        }
        File received = new File(state, "received");
        received.mkdirs();
        int n = received.list().length + 1;
        write(new File(received, String.format("%04d-terminal%s.json", n, terminalIdx)), json, false);
        int records = 0;
        StringBuilder summary = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : doc.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                JsonArray rows = entry.getValue().getAsJsonArray();
                records += rows.size();
                summary.append(summary.length() == 0 ? "" : " ").append(entry.getKey()).append('=').append(rows.size());
            }
        }
        if (doc.has("objectPhoto")) {
            File photos = new File(state, "photos");
            photos.mkdirs();
            int i = 0;
            for (JsonElement row : doc.getAsJsonArray("objectPhoto")) {
                JsonObject photo = row.getAsJsonObject();
                String code = photo.has("Code") ? photo.get("Code").getAsString().replaceAll("[^A-Za-z0-9._-]", "_") : "";
                Files.write(new File(photos, String.format("%04d-%d-%s.jpg", n, ++i, code)).toPath(),
                        Base64.getMimeDecoder().decode(photo.get("Photo").getAsString()));
            }
        }
        return status(false, "OK") + "<stringValue>" + esc(summary.toString()) + "</stringValue><intValue>" + records + "</intValue>";
    }

    /** GET .../transfer/<path>: a file under the state's transfer/ folder. */
    private void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        int at = path.indexOf("/transfer/");
        File file = at < 0 || path.contains("..") ? null : new File(state, path.substring(at + 1));
        if (file == null || !file.isFile()) {
            reply(exchange, 404, "text/plain", "Not found");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private List<Terminal> terminals() throws IOException {
        List<Terminal> list = new Gson().fromJson(read(new File(state, "terminals.json")), new TypeToken<List<Terminal>>() { }.getType());
        return list == null ? Collections.<Terminal>emptyList() : list;
    }

    private Terminal terminal(int terminalIdx) throws IOException {
        for (Terminal t : terminals()) {
            if (t.TerminalId == terminalIdx) {
                return t;
            }
        }
        return null;
    }

    /** mandatory-versions.txt: lines "<applicationID> <versionName>". */
    private List<String> mandatoryVersions(String pkg) throws IOException {
        List<String> versions = new ArrayList<>();
        for (String line : lines("mandatory-versions.txt")) {
            String[] parts = line.split("\\s+");
            if (parts.length == 2 && parts[0].equals(pkg)) {
                versions.add(parts[1]);
            }
        }
        return versions;
    }

    private static String userFolder(Map<String, String> auth) {
        String user = auth.getOrDefault("user", "");
        return user == null || user.isEmpty() ? "" : user + "/";
    }

    private static String status(boolean error, String message) {
        return "<error>" + error + "</error><errorMessage>" + esc(message) + "</errorMessage>";
    }

    /** A request element: local name, text, child elements; nil when xsi:nil / xsi:null is "true". */
    static class Xml {
        String name;
        boolean nil;
        final StringBuilder text = new StringBuilder();
        final List<Xml> children = new ArrayList<>();
    }

    private static Xml parse(byte[] xml) throws Exception {
        KXmlParser parser = new KXmlParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new ByteArrayInputStream(xml), null);
        parser.nextTag();
        return read(parser);
    }

    private static Xml read(XmlPullParser parser) throws Exception {
        Xml element = new Xml();
        element.name = parser.getName();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String attribute = parser.getAttributeName(i);
            element.nil |= ("nil".equals(attribute) || "null".equals(attribute)) && "true".equals(parser.getAttributeValue(i));
        }
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                element.children.add(read(parser));
            } else if (event == XmlPullParser.TEXT) {
                element.text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new IOException("Unexpected end of the request");
            }
        }
        return element;
    }

    /** The first element of that local name below root, in document order. */
    private static Xml first(Xml root, String name) {
        for (Xml child : root.children) {
            Xml found = name.equals(child.name) ? child : first(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The child elements' texts by local name; a nil one gives null. */
    private static Map<String, String> children(Xml parent) {
        Map<String, String> values = new HashMap<>();
        for (Xml child : parent == null ? Collections.<Xml>emptyList() : parent.children) {
            values.put(child.name, child.nil ? null : child.text.toString());
        }
        return values;
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private List<String> lines(String name) throws IOException {
        File file = new File(state, name);
        List<String> lines = new ArrayList<>();
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        }
        return lines;
    }

    private void append(String name, String line) throws IOException {
        write(new File(state, name), line + "\n", true);
    }

    private static void write(File file, String text, boolean append) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
                append ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING);
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
