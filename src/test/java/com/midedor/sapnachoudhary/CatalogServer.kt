/*
 * Runs as a JUnit rule: before each test it starts a MockWebServer and points ApiInterface.baseUrl
 * at it, and after the test it shuts the server down. answer is read per request, so tests may
 * swap it after start; the default rereads stubs/videos.json from the working directory.
 */
package com.midedor.sapnachoudhary

import com.midedor.sapnachoudhary.listener.ApiInterface
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import java.io.File

/** The app's API for a test: answers every request with [answer], the sample catalog unless the test sets another. */
class CatalogServer : ExternalResource() {

    val server = MockWebServer()
    var answer = { MockResponse().setBody(File("stubs/videos.json").readText()) }

    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer()
        }
        server.start()
        ApiInterface.baseUrl = server.url("/").toString()
    }

    override fun after() = server.shutdown()
}
