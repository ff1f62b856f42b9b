/*
 * Stand-in for the app's own server (AppConfig.serverBaseUrl, the *.do paths, reached through the
 * "config" preference "url") and for the video API hosts that the video SDK names (LetvHttpApi,
 * PlayUtils; reached through -Djdk.net.hosts.file=stubs/standin/hosts on port 80). A plain HTTP
 * server on 127.0.0.1: it is not the real servers, it answers each path from a data file under
 * stubs/standin/data in the shape the app's parsers read.
 *
 * - A path's answer is data/NAME.json (or NAME.html), NAME being the path without its leading "/"
 *   (leading folders such as a context path are dropped until a file is found); a path ending in
 *   "/" reads NAME + "index". The video SDK's calls (static .../mod/M/ctl/C/act/A/....mindex.html
 *   and dynamic.php?mod=M&ctl=C&act=A) read data/video/M.C.A.json. No data file: 404.
 * - "${host}" in a data file becomes this server's address as the client asked for it.
 * - /img/NAME.png serves src/main/res/drawable/NAME.png, or a small solid PNG (GIF for NAME.gif) of its own colour.
 * - GET parameters come as key=value pairs or, as HttpJsonClient sends them, one URL-encoded JSON
 *   object; POST parameters as a form or a JSON body.
 * - A "list" is paged: by "page" when the answer has "pagecount", by "start"/"limit" when it has
 *   "total".
 * - data/postings.json names, for each posting path, the lists that show what was posted, the item
 *   to add to them ("${param}", "${param.N.field}" of a JSON array parameter, "${user.field}" of the
 *   poster's uid, "${newid}", "${now}") and the
 *   "key" parameter that a list request must match when it sends it (taken from the posting's
 *   "from" parameter when the rule names one; a rule with "unless" skips postings that send that
 *   parameter non-empty, a rule with "when" takes only postings that send each of its parameters with
 *   the given value) and the answer's array they go into ("field", else "list"; "" puts the
 *   newest matching item's fields over the answer's own, for a detail that shows an edit); a path may
 *   have a list of such rules. The items are
 *   kept in memory while the server runs, newest first.
 * - data/users.json holds the known users: UserLogin.do checks the name and the password (sent as
 *   its md5), myInfo.do and UserInfo.do answer a user's fields (the one byuid, byphone or byusername names, else the uid's). UserRegister.do adds a user,
 *   UserResetPassword.do, ChangePwd.do and UserUpdateTel.do change one (in memory while the server
 *   runs); all but ChangePwd.do refuse a verification code other than users.json's "smscode", the
 *   code that GetVerificationCode.do stands for sending.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ServerStandIn implements HttpHandler {

    private static final Map<Integer, ServerStandIn> running = new HashMap<Integer, ServerStandIn>();
    private static final Pattern placeholder = Pattern.compile("\\$\\{([A-Za-z0-9_.]+)\\}");

    private final int port;
    private final File dataDir;
    private HttpServer server;
    private ExecutorService executor;
    private boolean verbose;
    private final Map<String, String> answers = new HashMap<String, String>();
    private final Map<String, List<Posted>> posted = new HashMap<String, List<Posted>>();
    private int nextId = 50001;
    private List<Map<String, Object>> userList;
    private final Map<String, Map<String, String>> lastRequests = new HashMap<String, Map<String, String>>();

    private static class Posted {
        String keyName;
        String key;
        String field;
        Map<String, Object> item;
    }

    private ServerStandIn(int port) {
        this.port = port;
        this.dataDir = findDataDir();
    }

    /**
     * Starts the stand-in on 127.0.0.1:port, or returns the one this process runs there already.
     * When another process holds the port, the returned instance leaves that server alone.
     */
    public static synchronized ServerStandIn start(int port) throws IOException {
        ServerStandIn standIn = running.get(port);
        if (standIn != null) {
            return standIn;
        }
        standIn = new ServerStandIn(port);
        try {
            standIn.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            return standIn;
        }
        standIn.executor = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "ServerStandIn");
                thread.setDaemon(true);
                return thread;
            }
        });
        standIn.server.createContext("/", standIn);
        standIn.server.setExecutor(standIn.executor);
        standIn.server.start();
        running.put(port, standIn);
        return standIn;
    }

    public void stop() {
        synchronized (ServerStandIn.class) {
            if (server != null) {
                server.stop(0);
                executor.shutdownNow();
                server = null;
                running.remove(port);
            }
        }
    }

    public int getPort() {
        return port;
    }

    /**
     * Answers NAME (a data file's name, e.g. "LatestVersion.do") with the given JSON instead of its
     * data file until it is set back to null.
     */
    public synchronized void setAnswer(String name, String json) {
        if (json == null) {
            answers.remove(name);
        } else {
            answers.put(name, json);
        }
    }

    /** The parameters of the last request for NAME (e.g. "UserLogout.do"), or null. */
    public synchronized Map<String, String> lastRequest(String name) {
        return lastRequests.get(name);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ServerStandIn standIn = start(port);
        standIn.verbose = true;
        System.out.println("Server stand-in on http://127.0.0.1:" + port + " answering from " + standIn.dataDir);
    }

    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            String host = "http://" + (hostHeader == null ? "127.0.0.1:" + port : hostHeader);
            Map<String, String> params = readParams(exchange, path);
            if (path.startsWith("/img/")) {
                send(exchange, 200, path.endsWith(".gif") ? "image/gif" : "image/png", image(path.substring(5)));
                return;
            }
            String name;
            if (params.containsKey("mod") && params.containsKey("ctl") && params.containsKey("act")) {
                name = "video/" + params.get("mod") + "." + params.get("ctl") + "." + params.get("act");
            } else {
                name = path.substring(1);
                if (name.length() == 0 || name.endsWith("/")) {
                    name += "index";
                }
            }
            String last = name.substring(name.lastIndexOf('/') + 1);
            String answer = answer(name, last, params, host);
            if (answer == null) {
                status = 404;
                send(exchange, 404, "text/plain; charset=utf-8", ("no data for " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                String type = answer.startsWith("{") || answer.startsWith("[") ? "application/json" : "text/html";
                send(exchange, 200, type + "; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            status = 500;
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            if (verbose) {
                System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized String answer(String name, String last, Map<String, String> params, String host)
            throws IOException {
        String text = answers.get(last);
        lastRequests.put(last, params);
        Map<String, Object> postings = (Map<String, Object>) loadJson("postings.json", host);
        Object rules = postings == null ? null : postings.get(last);
        boolean posting = rules instanceof Map || rules instanceof List;
        if (posting) {
            String id = String.valueOf(nextId++);
            for (Object rule : rules instanceof List ? (List<Object>) rules : java.util.Collections.singletonList(rules)) {
                keepPosted((Map<String, Object>) rule, params, host, id);
            }
        }
        if (text == null) {
            if (last.equals("UserLogin.do")) {
                return Json.write(login(params, host));
            }
            if (last.equals("myInfo.do") || last.equals("UserInfo.do")) {
                return Json.write(userInfo(params, host));
            }
            if (last.matches("UserRegister\\.do|UserResetPassword\\.do|ChangePwd\\.do|UserUpdateTel\\.do")) {
                return Json.write(account(last, params, host));
            }
            File file = findData(name);
            if (file == null) {
                return posting ? Json.write(result("1", "提交成功")) : null;
            }
            text = read(file).replace("${host}", host);
            if (!file.getName().endsWith(".json")) {
                return text;
            }
        }
        Object json = Json.parse(text);
        if (json instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) json;
            mergePosted(last, map, params);
            page(map, params);
        }
        return Json.write(json);
    }

    private File findData(String name) {
        if (name.contains("..")) {
            return null;
        }
        String n = name;
        while (true) {
            for (String ext : new String[] {".json", ".html", ""}) {
                File file = new File(dataDir, n + ext);
                if (file.isFile()) {
                    return file;
                }
            }
            int slash = n.indexOf('/');
            if (slash < 0) {
                return null;
            }
            n = n.substring(slash + 1);
        }
    }

    // ---- users ----

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> users(String host) throws IOException {
        if (userList == null) {
            Map<String, Object> data = (Map<String, Object>) loadJson("users.json", host);
            userList = data == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) data.get("users");
        }
        return userList;
    }

    private Map<String, Object> findUser(String key, String value, String host) throws IOException {
        if (value == null || value.length() == 0) {
            return null;
        }
        for (Map<String, Object> user : users(host)) {
            if (key == null ? value.equals(user.get("tel")) || value.equals(user.get("account"))
                    || value.equals(user.get("username")) : value.equals(user.get(key))) {
                return user;
            }
        }
        return null;
    }

    private Map<String, Object> login(Map<String, String> params, String host) throws IOException {
        Map<String, Object> user = findUser(null, params.get("username"), host);
        if (user == null) {
            return result("0", "用户不存在");
        }
        if (!passwordMatches(user, params.get("password"))) {
            return result("0", "用户名或密码错误");
        }
        if ("3".equals(user.get("status"))) {
            return result("3", "该账号已被封禁");
        }
        return userAnswer(user, "登录成功");
    }

    /** A stored password is plain (users.json) or the md5 the app sent (registered or changed). */
    private static boolean passwordMatches(Map<String, Object> user, String given) {
        String password = String.valueOf(user.get("password"));
        return md5(password).equalsIgnoreCase(given) || password.equals(given);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> account(String last, Map<String, String> params, String host) throws IOException {
        if (last.equals("ChangePwd.do")) {
            Map<String, Object> user = findUser("uid", params.get("uid"), host);
            if (user == null || !passwordMatches(user, params.get("pwd"))) {
                return result("2", "原密码错误");
            }
            user.put("password", params.get("newpwd"));
            return result("1", "密码修改成功");
        }
        String code = String.valueOf(((Map<String, Object>) loadJson("users.json", host)).get("smscode"));
        if (!code.equals(params.containsKey("verifycode") ? params.get("verifycode") : params.get("verificationcode"))) {
            return result("3", "验证码错误");
        }
        String tel = params.containsKey("tel") ? params.get("tel") : params.get("telephone");
        Map<String, Object> owner = findUser("tel", tel, host);
        if (last.equals("UserResetPassword.do")) {
            if (owner == null) {
                return result("0", "该手机号未注册");
            }
            owner.put("password", params.get("password"));
            return result("1", "密码重置成功");
        }
        if (owner != null) {
            return result("2", "该手机号已注册");
        }
        if (last.equals("UserUpdateTel.do")) {
            Map<String, Object> user = findUser("uid", params.get("uid"), host);
            if (user == null || !passwordMatches(user, params.get("password"))) {
                return result("0", "密码不正确");
            }
            user.put("tel", tel);
            return result("1", "手机号修改成功");
        }
        Map<String, Object> user = new LinkedHashMap<String, Object>();
        user.put("uid", String.valueOf(nextId++));
        user.put("tel", tel);
        user.put("account", tel);
        user.put("username", tel);
        user.put("password", params.get("password"));
        users(host).add(user);
        Map<String, Object> answer = result("1", "注册成功");
        answer.put("account", tel);
        return answer;
    }

    private Map<String, Object> userInfo(Map<String, String> params, String host) throws IOException {
        Map<String, Object> user = findUser("uid", params.get("byuid"), host);
        if (user == null) {
            user = findUser("tel", params.get("byphone"), host);
        }
        if (user == null) {
            user = findUser("username", params.get("byusername"), host);
        }
        boolean lookup = !(empty(params.get("byuid")) && empty(params.get("byphone")) && empty(params.get("byusername")));
        if (user == null && !lookup) {
            user = findUser("uid", params.get("uid"), host);
        }
        return user == null ? result("0", lookup ? "无此用户" : "用户未登录") : userAnswer(user, "成功");
    }

    private static boolean empty(String value) {
        return value == null || value.length() == 0;
    }

    private Map<String, Object> userAnswer(Map<String, Object> user, String message) {
        Map<String, Object> answer = result("1", message);
        answer.putAll(user);
        answer.remove("password");
        answer.remove("status");
        return answer;
    }

    private static Map<String, Object> result(String code, String message) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("retcode", code);
        map.put("retmsg", message);
        return map;
    }

    // ---- posted items ----

    @SuppressWarnings("unchecked")
    private void keepPosted(Map<String, Object> rule, Map<String, String> params, String host, String id) throws IOException {
        String unless = (String) rule.get("unless");
        if (unless != null && params.get(unless) != null && params.get(unless).length() > 0) {
            return;
        }
        if (rule.get("when") instanceof Map) {
            for (Map.Entry<String, Object> when : ((Map<String, Object>) rule.get("when")).entrySet()) {
                if (!String.valueOf(when.getValue()).equals(params.get(when.getKey()))) {
                    return;
                }
            }
        }
        Map<String, Object> user = findUser("uid", params.get("uid"), host);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> field : ((Map<String, Object>) rule.get("item")).entrySet()) {
            Object value = field.getValue();
            if (value instanceof String) {
                Matcher m = placeholder.matcher((String) value);
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    String key = m.group(1);
                    String v;
                    if (key.equals("newid")) {
                        v = id;
                    } else if (key.equals("now")) {
                        v = now;
                    } else if (key.matches("\\w+\\.\\d+\\.\\w+") && params.get(key.split("\\.")[0]) != null) {
                        String[] part = key.split("\\.");
                        Object element = ((List<Object>) Json.parse(params.get(part[0]))).get(Integer.parseInt(part[1]));
                        v = String.valueOf(((Map<String, Object>) element).get(part[2]));
                    } else if (key.startsWith("user.")) {
                        v = user == null || user.get(key.substring(5)) == null ? "" : String.valueOf(user.get(key.substring(5)));
                    } else {
                        v = params.containsKey(key) ? params.get(key) : "";
                    }
                    m.appendReplacement(sb, Matcher.quoteReplacement(v));
                }
                m.appendTail(sb);
                value = sb.toString();
            }
            item.put(field.getKey(), value);
        }
        String key = (String) rule.get("key");
        for (Object list : (List<Object>) rule.get("lists")) {
            Posted p = new Posted();
            p.keyName = key;
            p.key = key == null ? null : params.get(rule.containsKey("from") ? (String) rule.get("from") : key);
            p.field = rule.get("field") instanceof String ? (String) rule.get("field") : "list";
            p.item = item;
            if (!posted.containsKey(list)) {
                posted.put((String) list, new ArrayList<Posted>());
            }
            posted.get(list).add(0, p);
        }
    }

    @SuppressWarnings("unchecked")
    private void mergePosted(String last, Map<String, Object> answer, Map<String, String> params) {
        List<Posted> items = posted.get(last);
        if (items == null) {
            return;
        }
        Map<String, Integer> added = new HashMap<String, Integer>();
        for (Posted p : items) {
            if (p.keyName == null || params.get(p.keyName) == null || params.get(p.keyName).equals(p.key)) {
                if (p.field.length() == 0) {
                    if (!added.containsKey("")) {
                        answer.putAll(p.item);
                        added.put("", 1);
                    }
                    continue;
                }
                if (!(answer.get(p.field) instanceof List)) {
                    answer.put(p.field, new ArrayList<Object>());
                }
                int at = added.containsKey(p.field) ? added.get(p.field) : 0;
                ((List<Object>) answer.get(p.field)).add(at, p.item);
                added.put(p.field, at + 1);
            }
        }
        if (answer.get("total") instanceof BigDecimal && added.containsKey("list")) {
            answer.put("total", ((BigDecimal) answer.get("total")).add(new BigDecimal(added.get("list"))));
        }
    }

    // ---- paging ----

    @SuppressWarnings("unchecked")
    private static void page(Map<String, Object> answer, Map<String, String> params) {
        if (!(answer.get("list") instanceof List)) {
            return;
        }
        List<Object> list = (List<Object>) answer.get("list");
        int page = number(params.get("page"));
        int start = number(params.get("start"));
        if (page > 0 && answer.get("pagecount") != null) {
            int pageCount = Math.max(1, number(String.valueOf(answer.get("pagecount"))));
            int size = Math.max(1, (list.size() + pageCount - 1) / pageCount);
            int from = Math.min(list.size(), (page - 1) * size);
            answer.put("list", new ArrayList<Object>(list.subList(from, Math.min(list.size(), from + size))));
        } else if (start >= 0 && params.containsKey("start") && answer.containsKey("total")) {
            int limit = number(params.get("limit"));
            int from = Math.min(list.size(), start);
            int to = limit > 0 ? Math.min(list.size(), from + limit) : list.size();
            answer.put("list", new ArrayList<Object>(list.subList(from, to)));
            answer.put("total", list.size());
            answer.put("start", to);
        }
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    // ---- requests, files and images ----

    private static Map<String, String> readParams(HttpExchange exchange, String path) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        String end = ".mindex.html";
        if (path.endsWith(end) && path.contains("/mod/")) {
            String[] parts = path.substring(path.indexOf("/mod/") + 1, path.length() - end.length()).split("/");
            for (int i = 0; i + 1 < parts.length; i += 2) {
                params.put(URLDecoder.decode(parts[i], StandardCharsets.UTF_8), URLDecoder.decode(parts[i + 1], StandardCharsets.UTF_8));
            }
        }
        addParams(params, exchange.getRequestURI().getRawQuery());
        InputStream in = exchange.getRequestBody();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/")) {
            addParams(params, body);
        }
        return params;
    }

    @SuppressWarnings("unchecked")
    private static void addParams(Map<String, String> params, String raw) {
        if (raw == null || raw.trim().length() == 0) {
            return;
        }
        String text = raw.trim();
        if (!text.startsWith("{")) {
            String decoded = URLDecoder.decode(text, StandardCharsets.UTF_8);
            if (decoded.startsWith("{")) {
                text = decoded;
            }
        }
        if (text.startsWith("{")) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) Json.parse(text)).entrySet()) {
                params.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private Object loadJson(String name, String host) throws IOException {
        File file = new File(dataDir, name);
        return file.isFile() ? Json.parse(read(file).replace("${host}", host)) : null;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private byte[] image(String name) throws IOException {
        File drawable = new File(dataDir, "../../../src/main/res/drawable/" + name);
        if (!name.contains("..") && drawable.isFile()) {
            return Files.readAllBytes(drawable.toPath());
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, name.endsWith(".gif") ? "gif" : "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * stubs/standin/data under the working directory (the project root, as under mvn test), else
     * found upwards from where this class was loaded.
     */
    private static File findDataDir() {
        String relative = "stubs" + File.separator + "standin" + File.separator + "data";
        File dir = new File(relative);
        if (dir.isDirectory()) {
            return dir.getAbsoluteFile();
        }
        try {
            File from = new File(ServerStandIn.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (File f = from; f != null; f = f.getParentFile()) {
                if (new File(f, relative).isDirectory()) {
                    return new File(f, relative);
                }
            }
        } catch (Exception e) {
            // fall back to the working directory
        }
        return dir.getAbsoluteFile();
    }
}
