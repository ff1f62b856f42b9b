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
 *   and dynamic.php?mod=M&ctl=C&act=A) read data/video/M.C.A.json. A path with neither a data file
 *   nor a rule in postings.json: 404.
 * - The answer is computed from the request: a file with "@by" and "@records" answers the record
 *   whose id the "@by" parameter names (an unknown id gets "@none", else retcode 0); "@match" keeps
 *   the list items whose fields match what the request sends ("~" for text that contains it, "+p"
 *   for whether p is sent); a list is then paged, by "page" when it has "pagecount" (the data's
 *   page size), by "start"/"limit" when it has "total". A page (html, jsp) repeats each
 *   "<!--each PATH FIELD-->" block over PATH's answer to the same request.
 * - "${host}" in a data file becomes this server's address as the client asked for it.
 * - /img/NAME.png serves an upload of that name, src/main/res/drawable/NAME.png, or a small solid
 *   PNG (GIF for NAME.gif) of its own colour. Each uploaded picture (multipart, or a base64 "image"
 *   parameter) is named upload_N.png and handed to the path's rule as "filename" (UploadImage.do
 *   answers its address here, "${/filename}").
 * - GET parameters come as key=value pairs or, as HttpJsonClient sends them, one URL-encoded JSON
 *   object; POST parameters as a form or a JSON body (an array or object in it is kept as its
 *   JSON text).
 * - data/postings.json gives each posting path its rule (or a list of rules, the first whose
 *   "when" parameters hold): it adds, edits, removes or moves items of the kept data files (see
 *   post and Ctx for the templates), refuses repeats, short coins and wrong passwords, and
 *   answers. What is posted is kept in memory until reset().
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
    private static final Pattern placeholder = Pattern.compile("\\$\\{([^}]+)\\}");

    private final int port;
    private final File dataDir;
    private HttpServer server;
    private ExecutorService executor;
    private boolean verbose;
    private final Map<String, String> answers = new HashMap<String, String>();
    private final Map<String, Object> store = new HashMap<String, Object>();
    private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private int nextId = 50001;
    private final Map<String, Map<String, String>> lastRequests = new HashMap<String, Map<String, String>>();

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
            byte[][] upload = new byte[1][];
            Map<String, String> params = readParams(exchange, path, upload);
            if (path.startsWith("/img/")) {
                byte[] uploaded;
                synchronized (this) {
                    uploaded = uploads.get(path.substring(5));
                }
                send(exchange, 200, path.endsWith(".gif") ? "image/gif" : "image/png", uploaded != null ? uploaded : image(path.substring(5)));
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
            String answer = answer(name, last, params, upload[0]);
            if (answer == null) {
                status = 404;
                send(exchange, 404, "text/plain; charset=utf-8", ("no data for " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                String type = answer.startsWith("{") || answer.startsWith("[") ? "application/json" : "text/html";
                send(exchange, 200, type + "; charset=utf-8", answer.replace("${host}", host).getBytes(StandardCharsets.UTF_8));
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
    private synchronized String answer(String name, String last, Map<String, String> params, byte[] upload)
            throws IOException {
        String text = answers.get(last);
        lastRequests.put(last, params);
        if (text != null) {
            return text;
        }
        if (last.equals("UserLogin.do")) {
            return Json.write(login(params));
        }
        if (last.equals("myInfo.do") || last.equals("UserInfo.do")) {
            return Json.write(userInfo(params));
        }
        if (last.matches("UserRegister\\.do|UserResetPassword\\.do|ChangePwd\\.do|UserUpdateTel\\.do")) {
            return Json.write(account(last, params));
        }
        if (upload == null && params.get("image") != null) {
            upload = picture(params.get("image"));
        }
        if (upload != null) {
            String file = "upload_" + (uploads.size() + 1) + ".png";
            uploads.put(file, upload);
            params.put("filename", file);
        }
        Object rules = ((Map<String, Object>) stored("postings.json")).get(last);
        for (Object rule : rules instanceof List ? (List<Object>) rules : java.util.Collections.singletonList(rules)) {
            if (rule instanceof Map && holds((Map<String, Object>) ((Map<String, Object>) rule).get("when"), params)) {
                return Json.write(post((Map<String, Object>) rule, new Ctx(params)));
            }
        }
        File file = findData(name);
        if (file == null || file.getName().endsWith(".m3u8")) {
            file = name.endsWith(".m3u8") ? new File(dataDir, "stream.m3u8") : file;
            return file == null ? null : read(file);
        }
        if (!file.getName().endsWith(".json")) {
            return page(read(file), params);
        }
        return Json.write(select(file, params));
    }

    /** Forgets what was posted: the data files are read afresh, as at the start. */
    public synchronized void reset() {
        store.clear();
        uploads.clear();
    }

    /** The JSON of a data file as the server keeps it (read once, then changed by postings). */
    private Object stored(String name) throws IOException {
        File file = new File(dataDir, name).isFile() ? new File(dataDir, name) : findData(name);
        return file == null ? null : stored(file);
    }

    private Object stored(File file) throws IOException {
        String key = file.getPath();
        if (!store.containsKey(key)) {
            store.put(key, Json.parse(read(file)));
        }
        return store.get(key);
    }

    // ---- reading: a detail by its id, a list filtered by the request, pages ----

    @SuppressWarnings("unchecked")
    private Object select(File file, Map<String, String> params) throws IOException {
        Map<String, Object> answer = (Map<String, Object>) Json.parse(Json.write(stored(file)));
        Ctx ctx = new Ctx(params);
        if (answer.containsKey("@by")) {
            Map<String, Object> record = find(items(answer, null), "id", param(params, (String) answer.get("@by")));
            if (record == null) {
                return answer.containsKey("@none") ? answer.get("@none") : result("0", "没有找到");
            }
            if (answer.containsKey("@into")) {
                answer.put((String) answer.get("@into"), record);
            } else {
                answer.putAll(record);
            }
        }
        if (answer.containsKey("@if") && text(ctx.resolve(answer.get("@if"))).length() == 0) {
            return answer.containsKey("@none") ? answer.get("@none") : result("0", "没有找到");
        }
        String field = answer.containsKey("@list") ? (String) answer.get("@list") : "list";
        // a page holds as many items as the data's pagecount gives the whole list, before filtering
        int pageSize = answer.get(field) instanceof List && answer.get("pagecount") != null
                ? Math.max(1, (((List<?>) answer.get(field)).size() + number(text(answer.get("pagecount"))) - 1)
                        / Math.max(1, number(text(answer.get("pagecount"))))) : 1;
        if (answer.get("@match") instanceof Map && answer.get(field) instanceof List) {
            for (Map.Entry<String, Object> m : ((Map<String, Object>) answer.get("@match")).entrySet()) {
                String spec = (String) m.getValue();
                if (m.getKey().startsWith("+")) {
                    boolean sent = params.containsKey(m.getKey().substring(1));
                    ((List<Object>) answer.get(field)).removeIf(item -> ((Map<String, Object>) item).containsKey(spec) != sent);
                    continue;
                }
                String wanted = params.get(m.getKey());
                if (wanted != null && wanted.length() > 0 && !wanted.equals(answer.get("@all"))) {
                    ((List<Object>) answer.get(field)).removeIf(item -> !matches((Map<String, Object>) item, spec, wanted));
                }
            }
        }
        answer.keySet().removeIf(key -> key.startsWith("@"));
        Map<String, Object> resolved = (Map<String, Object>) ctx.resolve(answer);
        page(resolved, params, field, pageSize);
        return resolved;
    }

    /**
     * Whether an item's field (one of "a|b") holds one of the wanted values ("x,y"), or one of its
     * own ("x,y") is wanted; with "~a|b", whether the field contains the wanted text.
     */
    private static boolean matches(Map<String, Object> item, String spec, String wanted) {
        boolean contains = spec.startsWith("~");
        for (String field : (contains ? spec.substring(1) : spec).split("\\|")) {
            String value = text(item.get(field));
            for (String w : contains ? new String[] {wanted} : wanted.split(",")) {
                if (contains ? value.contains(w) : java.util.Arrays.asList(value.split(",")).contains(w)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String param(Map<String, String> params, String names) {
        for (String name : names.split("\\|")) {
            if (params.get(name) != null && params.get(name).length() > 0) {
                return params.get(name);
            }
        }
        return null;
    }

    /**
     * A page (html, jsp) with "<!--each PATH FIELD-->...<!--end-->" blocks: the block is repeated
     * for each item of PATH's answer to this request (FIELD "." is the answer itself), "${name}"
     * inside it being the item's field.
     */
    @SuppressWarnings("unchecked")
    private String page(String text, Map<String, String> params) throws IOException {
        Matcher m = Pattern.compile("<!--each (\\S+) (\\S+)-->(.*?)<!--end-->", Pattern.DOTALL).matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            File file = findData(m.group(1));
            Object answer = file == null ? null : select(file, params);
            List<Object> items = new ArrayList<Object>();
            if (answer instanceof Map && "1".equals(text(((Map<String, Object>) answer).get("retcode")))) {
                items = m.group(2).equals(".") ? java.util.Collections.singletonList(answer) : (List<Object>) ((Map<String, Object>) answer).get(m.group(2));
            }
            StringBuilder out = new StringBuilder();
            for (Object item : items == null ? new ArrayList<Object>() : items) {
                Ctx ctx = new Ctx(params);
                ctx.it = item;
                out.append(ctx.resolve(m.group(3).replace("${", "${it.")));
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(out.toString().replace("${it.host}", "${host}")));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- writing: what the app posts changes the kept data ----

    /** Whether each parameter of "when" has the given value ("" for empty or not sent). */
    private static boolean holds(Map<String, Object> when, Map<String, String> params) {
        if (when != null) {
            for (Map.Entry<String, Object> w : when.entrySet()) {
                String sent = params.get(w.getKey()) == null ? "" : params.get(w.getKey());
                if (!sent.equals(String.valueOf(w.getValue()))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Applies a posting rule: "unique" refuses a repeat, "password" refuses (with "refused") a
     * poster whose password that parameter does not give, "pay" takes the user's coins (refusing
     * when they are short), then each of "do" adds, edits, removes or moves items; "answer" is the
     * answer.
     */
    @SuppressWarnings("unchecked")
    private Object post(Map<String, Object> rule, Ctx ctx) throws IOException {
        Map<String, Object> unique = (Map<String, Object>) rule.get("unique");
        if (unique != null) {
            for (Object item : target((String) unique.get("in"), null, ctx)) {
                boolean same = true;
                for (Map.Entry<String, Object> f : ((Map<String, Object>) unique.get("match")).entrySet()) {
                    same &= text(ctx.resolve(f.getValue())).equals(text(((Map<String, Object>) item).get(f.getKey())));
                }
                if (same) {
                    return ctx.resolve(unique.get("answer"));
                }
            }
        }
        if (rule.containsKey("password") && (ctx.user == null || !passwordMatches(ctx.user, ctx.params.get(rule.get("password"))))) {
            return ctx.resolve(rule.get("refused"));
        }
        List<String> eachIds = new ArrayList<String>();
        Map<String, Object> pay = (Map<String, Object>) rule.get("pay");
        if (pay != null) {
            BigDecimal amount = new BigDecimal(text(ctx.resolve(pay.get("amount"))));
            BigDecimal coins = ctx.user == null ? BigDecimal.ZERO : new BigDecimal(text(ctx.user.get("coin")));
            if (coins.compareTo(amount) < 0) {
                return ctx.resolve(pay.get("short"));
            }
            ctx.user.put("coin", coins.subtract(amount).toPlainString());
        }
        for (Object a : rule.get("do") == null ? new ArrayList<Object>() : (List<Object>) rule.get("do")) {
            Map<String, Object> action = (Map<String, Object>) a;
            if (!holds((Map<String, Object>) action.get("when"), ctx.params)) {
                continue;
            }
            if (action.containsKey("each")) {
                // the n-th element keeps one new id through all the rule's actions
                String outer = ctx.id;
                int n = 0;
                for (Object element : elements(ctx.resolve(action.get("each")))) {
                    ctx.it = element;
                    ctx.n = ++n;
                    ctx.id = n <= eachIds.size() ? eachIds.get(n - 1) : null;
                    apply(action, ctx);
                    if (n > eachIds.size()) {
                        eachIds.add(ctx.id);
                    }
                }
                ctx.id = outer;
            } else {
                apply(action, ctx);
            }
        }
        return ctx.resolve(rule.containsKey("answer") ? rule.get("answer") : result("1", "成功"));
    }

    @SuppressWarnings("unchecked")
    private void apply(Map<String, Object> action, Ctx ctx) throws IOException {
        String key = action.containsKey("key") ? (String) action.get("key") : "id";
        List<Object> list = target((String) action.get("to"), (String) action.get("field"), ctx);
        if (action.get("under") instanceof Map) {
            Map<String, Object> parent = find(list, (Map<String, Object>) ctx.resolve(action.get("under")));
            if (parent == null) {
                parent = (Map<String, Object>) ctx.resolve(action.get("group"));
                parent.put((String) action.get("in"), new ArrayList<Object>());
                list.add(0, parent);
            }
            list = (List<Object>) parent.get(action.get("in"));
        }
        if (action.get("remove") instanceof Map) {
            Map<String, Object> fields = (Map<String, Object>) ctx.resolve(action.get("remove"));
            for (Map<String, Object> match = find(list, fields); match != null; match = find(list, fields)) {
                list.remove(match);
            }
        } else if (action.containsKey("remove")) {
            java.util.Set<Object> ids = new java.util.HashSet<Object>();
            for (Object e : elements(ctx.resolve(action.get("remove")))) {
                ids.add(text(e instanceof Map ? ((Map<String, Object>) e).get(key) : e));
            }
            for (Object item : action.containsKey("in") && !action.containsKey("under") ? list : java.util.Collections.singletonList((Object) null)) {
                // with "in" (and no "under"), only the items' lists of that name lose the items
                List<Object> from = item == null ? list : (List<Object>) ((Map<String, Object>) item).get(action.get("in"));
                if (from != null) {
                    remove(from, key, ids);
                }
            }
        } else if (action.containsKey("move")) {
            Map<String, Object> item = find(list, key, text(ctx.resolve(action.get("move"))));
            int at = Integer.parseInt(text(ctx.resolve(action.get("at"))));
            if (item != null && list.remove(item)) {
                list.add(Math.max(0, Math.min(list.size(), at)), item);
            }
        } else {
            Map<String, Object> item = (Map<String, Object>) ctx.resolve(action.get("item"));
            List<Map<String, Object>> chain = new ArrayList<Map<String, Object>>();
            Map<String, Object> old = holder(list, key, text(item.get(key)), chain) ? chain.get(chain.size() - 1) : null;
            if (old != null) {
                for (Map.Entry<String, Object> f : item.entrySet()) {
                    if (!"".equals(f.getValue())) {
                        old.put(f.getKey(), f.getValue());
                    }
                }
            } else if (!Boolean.TRUE.equals(action.get("edit"))) {
                list.add(0, item);
            }
        }
    }

    /** The kept list of a data file: FIELD, else its "@list", "@records" or "list". */
    @SuppressWarnings("unchecked")
    private List<Object> target(String name, String field, Ctx ctx) throws IOException {
        Map<String, Object> data = (Map<String, Object>) stored(name);
        if (data == null) {
            throw new IOException("no data file " + name);
        }
        return items(data, field);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> items(Map<String, Object> data, String field) {
        String f = field != null ? field : data.containsKey("@list") ? (String) data.get("@list")
                : data.containsKey("@records") ? "@records" : "list";
        if (!(data.get(f) instanceof List)) {
            data.put(f, new ArrayList<Object>());
        }
        return (List<Object>) data.get(f);
    }

    /** Removes the items (at any depth) whose key is one of ids, and a group left empty by it. */
    @SuppressWarnings("unchecked")
    private static boolean remove(List<Object> list, String key, java.util.Set<Object> ids) {
        boolean removed = list.removeIf(item -> item instanceof Map && ids.contains(text(((Map<String, Object>) item).get(key))));
        for (Object item : new ArrayList<Object>(list)) {
            if (item instanceof Map) {
                for (Object value : ((Map<String, Object>) item).values()) {
                    if (value instanceof List && remove((List<Object>) value, key, ids) && ((List<Object>) value).isEmpty()) {
                        list.remove(item);
                    }
                }
            }
        }
        return removed;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(List<Object> list, String key, String id) {
        Map<String, Object> wanted = new HashMap<String, Object>();
        wanted.put(key, id);
        return id == null || id.length() == 0 ? null : find(list, wanted);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(List<Object> list, Map<String, Object> fields) {
        for (Object item : list) {
            boolean same = item instanceof Map;
            for (Map.Entry<String, Object> f : fields.entrySet()) {
                same &= item instanceof Map && text(f.getValue()).equals(text(((Map<String, Object>) item).get(f.getKey())));
            }
            if (same) {
                return (Map<String, Object>) item;
            }
        }
        return null;
    }

    /** The elements of a value: a list, a JSON array, or comma-separated text. */
    @SuppressWarnings("unchecked")
    private static List<Object> elements(Object value) {
        if (value instanceof List) {
            return (List<Object>) value;
        }
        String s = text(value).trim();
        if (s.startsWith("[")) {
            List<Object> list = new ArrayList<Object>();
            for (Object o : (List<?>) Json.parse(s)) {
                list.add(o instanceof Map ? o : text(o));
            }
            return list;
        }
        return s.length() == 0 ? new ArrayList<Object>() : new ArrayList<Object>(java.util.Arrays.asList((Object[]) s.split(",")));
    }

    private static String text(Object value) {
        return value == null ? "" : value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : String.valueOf(value);
    }

    /**
     * The values a template names: "${name}" is a parameter (a JSON parameter's part as
     * "${name.0.field}"), "${user.field}" the poster's, "${it.field}" the element at hand,
     * "${self.field}" the item being made, "${newid}", "${n}", "${now}" ("${now+M}" M minutes on), "${a+b}" and "${a-b}" a plus or minus b (a number or a name), "${FILE:key=name.field}"
     * the field of the item of FILE (its nearest holder) whose key is that value, "${?...}" true or
     * false for found or not, "${/name}" the URL of the file
     * that parameter names, "${[img:]name}" those of its "[img:FILE]" markers, "${a|b|'text'}" the first that is not empty.
     */
    private class Ctx {
        final Map<String, String> params;
        final Map<String, Object> user;
        Object it;
        Map<String, Object> self;
        int n;
        String id;

        Ctx(Map<String, String> params) throws IOException {
            this.params = params;
            this.user = findUser("uid", params.get("uid"));
        }

        @SuppressWarnings("unchecked")
        Object resolve(Object template) throws IOException {
            if (template instanceof String) {
                String s = (String) template;
                Matcher m = placeholder.matcher(s);
                if (m.matches()) {
                    return value(m.group(1));
                }
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    m.appendReplacement(sb, Matcher.quoteReplacement(text(value(m.group(1)))));
                }
                m.appendTail(sb);
                return sb.toString();
            }
            if (template instanceof List) {
                List<Object> list = new ArrayList<Object>();
                for (Object o : (List<Object>) template) {
                    list.add(resolve(o));
                }
                return list;
            }
            if (!(template instanceof Map)) {
                return template;
            }
            Map<String, Object> t = (Map<String, Object>) template;
            if (t.containsKey("@each")) {
                List<Object> list = new ArrayList<Object>();
                Object outer = it;
                int n0 = n;
                int i = 0;
                for (Object element : elements(resolve(t.get("@each")))) {
                    it = element;
                    n = ++i;
                    list.add(resolve(t.get("item")));
                }
                it = outer;
                n = n0;
                return list;
            }
            Map<String, Object> outerSelf = self;
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            self = map;
            for (Map.Entry<String, Object> f : t.entrySet()) {
                map.put(f.getKey(), resolve(f.getValue()));
            }
            self = outerSelf;
            return map;
        }

        Object value(String expr) throws IOException {
            for (String alt : expr.split("\\|")) {
                Object v = one(alt);
                if (v != null && !"".equals(v)) {
                    return v;
                }
            }
            return "";
        }

        @SuppressWarnings("unchecked")
        Object one(String expr) throws IOException {
            if (expr.startsWith("'")) {
                return expr.substring(1, expr.length() - 1);
            }
            if (expr.startsWith("?")) {
                return String.valueOf(text(one(expr.substring(1))).length() > 0);
            }
            if (expr.startsWith("[img:]")) {
                // the files that the "[img:NAME]" markers of a text name, as URLs here
                Matcher m = Pattern.compile("\\[img:\\s*([^\\]\\s]+)\\s*\\]").matcher(text(one(expr.substring(6))));
                List<String> urls = new ArrayList<String>();
                while (m.find()) {
                    urls.add(url(m.group(1)));
                }
                return String.join(",", urls);
            }
            if (expr.startsWith("/")) {
                return url(text(one(expr.substring(1))));
            }
            if (expr.equals("host")) {
                return "${host}";
            }
            if (expr.equals("newid")) {
                if (id == null) {
                    id = String.valueOf(nextId++);
                }
                return id;
            }
            Matcher sum = Pattern.compile("(.+)([+-])(\\w+)").matcher(expr);
            if (sum.matches()) {
                String right = sum.group(3).matches("\\d+") ? sum.group(3) : text(one(sum.group(3))).trim();
                long n = Long.parseLong(right.isEmpty() ? "0" : right) * (sum.group(2).equals("-") ? -1 : 1);
                String left = sum.group(1);
                return left.equals("now") ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + n * 60000))
                        : new BigDecimal(text(one(left)).trim().isEmpty() ? "0" : text(one(left)).trim()).add(BigDecimal.valueOf(n)).toPlainString();
            }
            if (expr.equals("now")) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            }
            if (expr.equals("n")) {
                return String.valueOf(n);
            }
            int colon = expr.indexOf(':');
            if (colon > 0) {
                String rest = expr.substring(colon + 1);
                int eq = rest.indexOf('=');
                String key = eq > 0 ? rest.substring(0, eq) : "id";
                rest = rest.substring(eq + 1);
                int dot = rest.lastIndexOf('.');
                List<Map<String, Object>> chain = new ArrayList<Map<String, Object>>();
                Object data = stored(expr.substring(0, colon));
                if (data == null || !holder(data, key, text(one(rest.substring(0, dot))), chain)) {
                    return "";
                }
                for (int i = chain.size() - 1; i >= 0; i--) {
                    if (chain.get(i).containsKey(rest.substring(dot + 1))) {
                        return chain.get(i).get(rest.substring(dot + 1));
                    }
                }
                return "";
            }
            String[] part = expr.split("\\.");
            Object v = part[0].equals("it") ? it : part[0].equals("self") ? self : part[0].equals("user") ? user : params.get(part[0]);
            for (int i = 1; i < part.length && v != null; i++) {
                if (v instanceof String && ((String) v).trim().matches("(?s)[\\[{].*")) {
                    v = Json.parse((String) v);
                }
                v = v instanceof Map ? ((Map<String, Object>) v).get(part[i])
                        : v instanceof List && part[i].matches("\\d+") && Integer.parseInt(part[i]) < ((List<Object>) v).size()
                        ? ((List<Object>) v).get(Integer.parseInt(part[i])) : null;
            }
            return v instanceof BigDecimal ? text(v) : v;
        }
    }

    /** A file that the app names (a URL, as UploadImage.do answers, or a bare name) as its URL here. */
    private static String url(String file) {
        return file.length() == 0 || file.matches("(?s)[a-z]+:.*") ? file : "${host}/img/" + file;
    }

    /** Finds the innermost object whose key holds value; chain gets it and the objects around it. */
    @SuppressWarnings("unchecked")
    private static boolean holder(Object data, String key, String value, List<Map<String, Object>> chain) {
        if (value.length() == 0) {
            return false;
        }
        if (data instanceof Map) {
            chain.add((Map<String, Object>) data);
            for (Object v : ((Map<String, Object>) data).values()) {
                if (holder(v, key, value, chain)) {
                    return true;
                }
            }
            if (value.equals(text(((Map<String, Object>) data).get(key)))) {
                return true;
            }
            chain.remove(chain.size() - 1);
        } else if (data instanceof List) {
            for (Object v : (List<Object>) data) {
                if (holder(v, key, value, chain)) {
                    return true;
                }
            }
        }
        return false;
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
    private List<Map<String, Object>> users() throws IOException {
        return (List<Map<String, Object>>) ((Map<String, Object>) stored("users.json")).get("users");
    }

    private Map<String, Object> findUser(String key, String value) throws IOException {
        if (value == null || value.length() == 0) {
            return null;
        }
        for (Map<String, Object> user : users()) {
            if (key == null ? value.equals(user.get("tel")) || value.equals(user.get("account"))
                    || value.equals(user.get("username")) : value.equals(user.get(key))) {
                return user;
            }
        }
        return null;
    }

    private Map<String, Object> login(Map<String, String> params) throws IOException {
        Map<String, Object> user = findUser(null, params.get("username"));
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
    private Map<String, Object> account(String last, Map<String, String> params) throws IOException {
        if (last.equals("ChangePwd.do")) {
            Map<String, Object> user = findUser("uid", params.get("uid"));
            if (user == null || !passwordMatches(user, params.get("pwd"))) {
                return result("2", "原密码错误");
            }
            user.put("password", params.get("newpwd"));
            return result("1", "密码修改成功");
        }
        String code = String.valueOf(((Map<String, Object>) stored("users.json")).get("smscode"));
        if (!code.equals(params.containsKey("verifycode") ? params.get("verifycode") : params.get("verificationcode"))) {
            return result("3", "验证码错误");
        }
        String tel = params.containsKey("tel") ? params.get("tel") : params.get("telephone");
        Map<String, Object> owner = findUser("tel", tel);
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
            Map<String, Object> user = findUser("uid", params.get("uid"));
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
        users().add(user);
        Map<String, Object> answer = result("1", "注册成功");
        answer.put("account", tel);
        return answer;
    }

    private Map<String, Object> userInfo(Map<String, String> params) throws IOException {
        Map<String, Object> user = findUser("uid", params.get("byuid"));
        if (user == null) {
            user = findUser("tel", params.get("byphone"));
        }
        if (user == null) {
            user = findUser("username", params.get("byusername"));
        }
        boolean lookup = !(empty(params.get("byuid")) && empty(params.get("byphone")) && empty(params.get("byusername")));
        if (user == null && !lookup) {
            user = findUser("uid", params.get("uid"));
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

    // ---- paging ----

    @SuppressWarnings("unchecked")
    private static void page(Map<String, Object> answer, Map<String, String> params, String field, int size) {
        if (!(answer.get(field) instanceof List)) {
            return;
        }
        List<Object> list = (List<Object>) answer.get(field);
        int page = number(params.get("page"));
        int start = number(params.get("start"));
        if (page > 0 && answer.get("pagecount") != null) {
            answer.put("pagecount", String.valueOf(Math.max(1, (list.size() + size - 1) / size)));
            int from = Math.min(list.size(), (page - 1) * size);
            answer.put(field, new ArrayList<Object>(list.subList(from, Math.min(list.size(), from + size))));
        } else if (start >= 0 && params.containsKey("start") && answer.containsKey("total")) {
            int limit = number(params.get("limit"));
            int from = Math.min(list.size(), start);
            int to = limit > 0 ? Math.min(list.size(), from + limit) : list.size();
            answer.put(field, new ArrayList<Object>(list.subList(from, to)));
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

    /** The request's parameters; upload[0] gets the file of a multipart body. */
    private static Map<String, String> readParams(HttpExchange exchange, String path, byte[][] upload) throws IOException {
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
        byte[] bytes = in.readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/")) {
            addParams(params, new String(bytes, StandardCharsets.UTF_8));
        } else {
            String body = new String(bytes, StandardCharsets.ISO_8859_1);
            int file = body.indexOf("filename=");
            int from = file < 0 ? -1 : body.indexOf("\r\n\r\n", file);
            int to = from < 0 ? -1 : body.lastIndexOf("\r\n--");
            upload[0] = to > 0 ? java.util.Arrays.copyOfRange(bytes, from + 4, to) : bytes;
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
                Object value = entry.getValue();
                params.put(entry.getKey(), value == null ? "" : value instanceof Map || value instanceof List ? Json.write(value) : String.valueOf(value));
            }
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** The image that a base64 parameter holds (as the app uploads a picture), or null. */
    private static byte[] picture(String base64) {
        try {
            byte[] bytes = java.util.Base64.getMimeDecoder().decode(base64);
            return ImageIO.read(new java.io.ByteArrayInputStream(bytes)) != null ? bytes : null;
        } catch (Exception e) {
            return null;
        }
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
