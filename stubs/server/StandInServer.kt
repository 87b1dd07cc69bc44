// Stand-in for the app's backend: the content server (.php data endpoints), its statistics and FCM endpoints,
// Firebase Remote Config parameters and the PayPal Subscriptions API v1. Serves the files in stubs/data.
package stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * One in-memory HTTP server on 127.0.0.1:[PORT], which the app's settings (MY_BASE_URL, BILLING_BASE_URL,
 * API_BASE_URL) point at. Tests flip the flags below to reach the app's error paths, and read [received].
 */
object StandInServer {
    const val PORT = 8765

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val dataDir get() = File(System.getProperty("stubs.dir") ?: "stubs", "data")
    private val london = ZoneId.of("Europe/London")
    private val compactDate = DateTimeFormatter.ofPattern("yyyyMMdd")

    /** Remote Config parameters; tests may change them (e.g. "version_code" to "10" for the update dialog). */
    val remoteConfig: MutableMap<String, String> = ConcurrentHashMap()

    /** (path, body) of every POST received, in order. */
    val received: MutableList<Pair<String, String>> = Collections.synchronizedList(mutableListOf())

    /** When true, the statistics and FCM POST endpoints answer 500. */
    @Volatile var failPosts = false

    /** When true, every content GET (the .php data endpoints) answers 503. */
    @Volatile var contentDown = false

    /** Milliseconds each content GET waits before it answers, so a test can act while a load runs. */
    @Volatile var contentDelayMs = 0L

    /** When true, the PayPal plan list is empty. */
    @Volatile var noPlans = false

    /** When true, today's gossip has a blank body, so the app falls back to yesterday's. */
    @Volatile var gossipBlankToday = false

    /** A PayPal subscription as this server remembers it; [pendingPlanId] waits for a revision's approval. */
    private class Subscription(@Volatile var planId: String, @Volatile var status: String) {
        @Volatile var pendingPlanId: String? = null
        val createTime: Instant = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    }

    private val subscriptions = ConcurrentHashMap<String, Subscription>()
    private val subscriptionCounter = AtomicInteger()

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    init {
        loadRemoteConfig()
    }

    /** Binds 127.0.0.1:[PORT]; a second call while running does nothing. */
    @Synchronized
    fun start() {
        if (server != null) return
        val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", PORT), 0).apply {
            createContext("/") { exchange -> handle(exchange) }
            setExecutor(pool)
            start()
        }
        executor = pool
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** Back to the data files' state, so one test's changes do not leak into the next. */
    fun reset() {
        received.clear()
        failPosts = false
        contentDown = false
        contentDelayMs = 0L
        noPlans = false
        gossipBlankToday = false
        subscriptions.clear()
        loadRemoteConfig()
    }

    /**
     * Stands in for the buyer approving on PayPal: the subscription becomes ACTIVE (on a revised plan if one
     * was waiting). An id the server never created is made, on the first plan, so a test can seed a subscriber.
     */
    fun activateSubscription(id: String) {
        val sub = subscriptions.getOrPut(id) { Subscription(planIds().firstOrNull() ?: "P-UNKNOWN", "ACTIVE") }
        sub.pendingPlanId?.let { sub.planId = it }
        sub.pendingPlanId = null
        sub.status = "ACTIVE"
    }

    fun subscriptionStatus(id: String): String? = subscriptions[id]?.status

    private fun loadRemoteConfig() {
        val file = File(dataDir, "remote_config.json")
        val values: Map<String, String> = if (file.isFile)
            gson.fromJson(file.readText(), object : TypeToken<Map<String, String>>() {}.type) else emptyMap()
        remoteConfig.clear()
        remoteConfig.putAll(values)
    }

    // ---- Routing ----

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val query = parseQuery(exchange.requestURI.rawQuery)
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            if (exchange.requestMethod == "POST") received.add(path to body)
            route(exchange, exchange.requestMethod, path, query, body)
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { exchange.send(500, """{"error":"${e.javaClass.simpleName}"}""") }
        } finally {
            exchange.close()
        }
    }

    private fun route(ex: HttpExchange, method: String, path: String, query: Map<String, String>, body: String) {
        val subscriptionPath = Regex("/v1/billing/subscriptions/([^/]+)(/revise|/cancel)?").matchEntire(path)
        when {
            method == "GET" && path == "/remote_config" -> ex.send(200, gson.toJson(remoteConfig.toSortedMap()))
            method == "GET" && path.endsWith(".php") -> serveContent(ex, path.removePrefix("/"), query["siku"])
            method == "POST" && (path == "/mine/users/daily_stats.php" || path == "/mine/users/user_fcm_update.php") ->
                if (failPosts) ex.send(500, """{"success":false}""") else ex.send(200, """{"success":true}""")
            method == "GET" && path == "/v1/billing/plans" -> listPlans(ex, query["product_id"])
            method == "GET" && path.startsWith("/v1/billing/plans/") ->
                plans().firstOrNull { it.str("id") == path.substringAfterLast('/') }
                    ?.let { ex.send(200, gson.toJson(it)) } ?: ex.notFound()
            method == "POST" && path == "/v1/billing/subscriptions" -> createSubscription(ex, body)
            subscriptionPath != null -> {
                val (id, action) = subscriptionPath.destructured
                val sub = subscriptions[id] ?: return ex.notFound()
                when {
                    method == "GET" && action.isEmpty() -> ex.send(200, gson.toJson(subscriptionJson(id, sub)))
                    method == "POST" && action == "/revise" -> {
                        sub.pendingPlanId = JsonParser.parseString(body).asJsonObject.str("plan_id")
                        ex.send(200, gson.toJson(approvalJson(id, sub.pendingPlanId!!)))
                    }
                    method == "POST" && action == "/cancel" -> { sub.status = "CANCELLED"; ex.send(204, null) }
                    else -> ex.notFound()
                }
            }
            method == "GET" && path == "/checkout" -> ex.send(
                200,
                "<html><body><h1>Stand-in PayPal approval page</h1><p>ba_token: ${query["ba_token"].orEmpty()}</p>" +
                    "<p>No payment is taken here; a test approves with StandInServer.activateSubscription.</p></body></html>",
                "text/html; charset=utf-8",
            )
            else -> ex.notFound()
        }
    }

    // ---- Content ----

    /**
     * Day files are named by their offset from today (London), so the data stays valid on any date:
     * siku = tomorrow serves day1.json. Endpoints without siku serve one fixed file.
     */
    private fun serveContent(ex: HttpExchange, page: String, siku: String?) {
        Thread.sleep(contentDelayMs)
        if (contentDown) return ex.send(503, """{"error":"Service Unavailable"}""")
        val endpoint = page.removeSuffix(".php")
        val fixed = mapOf("scores_android" to "live.json", "scheduled" to "scheduled.json")
        fixed[endpoint]?.let { return ex.send(200, File(dataDir, it).takeIf { f -> f.isFile }?.readText() ?: "[]") }
        if (endpoint !in setOf("predictions_android", "tips_android", "gossip2", "finished")) return ex.notFound()

        val isGossip = endpoint == "gossip2"
        val date = siku?.let { runCatching { LocalDate.parse(it.replace("-", ""), compactDate) }.getOrNull() }
        val offset = date?.let { ChronoUnit.DAYS.between(LocalDate.now(london), it) }
        val file = offset?.let { File(dataDir, "$endpoint/day$it.json") }
        if (file == null || !file.isFile) return ex.send(200, if (isGossip) "{}" else "[]")
        if (!isGossip) return ex.send(200, file.readText())

        // Gossip echoes the asked date, which a relative day file cannot hold.
        val gossip = JsonParser.parseString(file.readText()).asJsonObject
        gossip.addProperty("siku", date.format(compactDate))
        if (gossipBlankToday && offset == 0L) gossip.addProperty("body", "")
        ex.send(200, gson.toJson(gossip))
    }

    // ---- PayPal ----

    private fun plans(): List<JsonObject> =
        File(dataDir, "plans.json").takeIf { it.isFile }
            ?.let { f -> JsonParser.parseString(f.readText()).asJsonArray.map { it.asJsonObject } } ?: emptyList()

    private fun planIds() = plans().map { it.str("id") }

    /** The list call carries only id and status; the app asks for each plan's details separately. */
    private fun listPlans(ex: HttpExchange, productId: String?) {
        val list = if (noPlans) emptyList() else plans().filter {
            productId == null || !it.has("product_id") || it.str("product_id") == productId
        }
        val brief = list.map { mapOf("id" to it.str("id"), "status" to it.str("status")) }
        ex.send(200, gson.toJson(mapOf("plans" to brief)))
    }

    private fun createSubscription(ex: HttpExchange, body: String) {
        val planId = JsonParser.parseString(body).asJsonObject.str("plan_id")
        if (plans().none { it.str("id") == planId }) {
            return ex.send(422, """{"name":"UNPROCESSABLE_ENTITY","details":[{"issue":"INVALID_PLAN"}]}""")
        }
        val id = "I-STANDIN%06d".format(subscriptionCounter.incrementAndGet())
        subscriptions[id] = Subscription(planId, "APPROVAL_PENDING")
        ex.send(201, gson.toJson(approvalJson(id, planId)))
    }

    /** The answer to create and revise: both wait for the buyer at the approve link. */
    private fun approvalJson(id: String, planId: String) = mapOf(
        "id" to id,
        "status" to "APPROVAL_PENDING",
        "plan_id" to planId,
        "links" to listOf(
            mapOf("rel" to "approve", "href" to "http://127.0.0.1:$PORT/checkout?ba_token=$id", "method" to "GET"),
            mapOf("rel" to "self", "href" to "http://127.0.0.1:$PORT/v1/billing/subscriptions/$id", "method" to "GET"),
        ),
    )

    private fun subscriptionJson(id: String, sub: Subscription): Map<String, Any> {
        val price = plans().firstOrNull { it.str("id") == sub.planId }
            ?.getAsJsonArray("billing_cycles")?.firstOrNull()?.asJsonObject
            ?.getAsJsonObject("pricing_scheme")?.getAsJsonObject("fixed_price")
        val active = sub.status == "ACTIVE"
        return mapOf(
            "id" to id,
            "status" to sub.status,
            "plan_id" to sub.planId,
            "quantity" to "1",
            "create_time" to sub.createTime.toString(),
            "billing_info" to mapOf(
                "next_billing_time" to Instant.now().plus(30, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString(),
                "last_payment" to mapOf(
                    "status" to if (active) "COMPLETED" else "PENDING",
                    "time" to sub.createTime.toString(),
                    "amount" to mapOf(
                        "currency_code" to (price?.str("currency_code") ?: "USD"),
                        "value" to (price?.str("value") ?: "0.00"),
                    ),
                ),
                "cycle_executions" to listOf(
                    mapOf("tenure_type" to "REGULAR", "sequence" to 1, "cycles_completed" to if (active) 1 else 0),
                ),
            ),
        )
    }

    // ---- Helpers ----

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }

    private fun HttpExchange.notFound() = send(
        404, """{"name":"RESOURCE_NOT_FOUND","message":"The specified resource does not exist."}""",
    )

    private fun HttpExchange.send(code: Int, body: String?, type: String = "application/json; charset=utf-8") {
        if (body == null) return sendResponseHeaders(code, -1)
        val bytes = body.toByteArray(Charsets.UTF_8)
        responseHeaders.set("Content-Type", type)
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }
}

/** Starts the stand-in by hand (run from the project root, or pass -Dstubs.dir=...) and blocks. */
fun main() {
    StandInServer.start()
    println("Stand-in server on http://127.0.0.1:${StandInServer.PORT}/ serving ${File(System.getProperty("stubs.dir") ?: "stubs", "data").absolutePath}")
    Thread.currentThread().join()
}
