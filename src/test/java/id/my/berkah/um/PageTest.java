/*
 * Shared base for the browser tests. It starts one embedded Jetty serving the web app on a free
 * port, opens a headless Chromium for each test class, and reloads the database before each test.
 * Helpers find ZK widgets by jq selector, act on them through WebDriver and read widget state
 * through the ZK client API in JavaScript. Every action helper ends by calling idle(), so the next
 * read sees the server's answer.
 */
package id.my.berkah.um;

import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Base of the page tests: serves src/main/webapp in an embedded Jetty and drives it in headless
 * Chromium. Selectors are ZK jq selectors: '$id' is the widget whose id is id.
 */
public abstract class PageTest {

	/**
	 * Static and created only while null, so test classes that run after the first reuse its
	 * server and port.
	 */
	static Server server;
	static int port;
	protected static WebDriver driver;

	@BeforeClass
	public static void start() throws Exception {
		if (server == null) {
			// Keeps an idm.url given on the command line, otherwise sets a local default, and does
			// this before the web app starts.
			System.setProperty("idm.url", System.getProperty("idm.url", "http://127.0.0.1:6001"));
			// Port 0 lets the system pick a free port, which is read back once the server has
			// started.
			server = new Server(0);
			WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
			// The web app loads classes through the parent (test) class loader first, so it shares
			// the classes the tests use.
			webapp.setParentLoaderPriority(true);
			server.setHandler(webapp);
			server.start();
			port = server.getURI().getPort();
		}
		// A new browser for each class, closed again in quit().
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-background-networking",
				"--disable-component-update", "--disable-sync", "--window-size=1400,1000");
		driver = new ChromeDriver(new ChromeDriverService.Builder()
				.usingDriverExecutable(new java.io.File("/usr/bin/chromedriver")).build(), options);
	}

	@Before
	public void reset() throws Exception {
		Db.reset();
	}

	/** Keeps a screenshot of the page of a failed test under target/. */
	@Rule
	public TestWatcher screenshot = new TestWatcher() {
		// Errors while saving the screenshot are swallowed, so the test's own failure is what gets
		// reported.
		@Override
		protected void failed(Throwable e, Description d) {
			try {
				java.nio.file.Files.write(java.nio.file.Paths.get("target", d.getMethodName() + ".png"),
						((TakesScreenshot) driver).getScreenshotAs(OutputType.BYTES));
			} catch (Exception ignored) {
			}
		}
	};

	@AfterClass
	public static void quit() {
		driver.quit();
	}

	/** Opens a page as the user that the ERP portal launches it for. */
	protected static void open(String page, String userId, String userName, String responId, String responName) {
		// Clearing cookies drops the session of the previous test, so the page opens in a new
		// session.
		driver.manage().deleteAllCookies();
		// The user parameters are joined with & when the page already has a query string. Only
		// spaces in the responsibility name are encoded: "UM ADMIN" becomes "UM%20ADMIN".
		driver.get("http://localhost:" + port + "/um/" + page + (page.contains("?") ? "&" : "?") + "userId=" + userId + "&userName=" + userName
				+ "&responId=" + responId + "&responName=" + responName.replace(" ", "%20"));
		// Waits until ZK is loaded, no loading mask is shown, and the first top-level div has
		// become a widget.
		waitFor("return window.zk && !zk.loading && jq('.z-loading').length == 0 && zk.Widget.$(jq('body > div')[0]) != null");
	}

	protected static void openAsDemoUser(String page) {
		open(page, "18620", "demouser", "2", "INVENTORY USER");
	}

	protected static Object js(String script, Object... args) {
		return ((JavascriptExecutor) driver).executeScript(script, args);
	}

	protected static void waitFor(String condition) {
		// Polls the script until it returns exactly true, for up to 15 seconds, and then fails
		// with a timeout.
		new WebDriverWait(driver, Duration.ofSeconds(15)).until(d -> Boolean.TRUE.equals(js(condition)));
	}

	/** Waits until the server has answered every request the page sent. */
	protected static void idle() {
		try {
			// The short pause gives the browser time to send the request that the last action
			// triggered. Without it, the processing check could pass before that request exists.
			Thread.sleep(150);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		waitFor("return !zAu.processing() && jq('.z-loading').length == 0");
	}

	protected static WebElement el(String selector) {
		// Waits for the selector to match, then returns the first matching DOM element.
		waitFor("return jq('" + selector + "').length > 0");
		return (WebElement) js("return jq('" + selector + "')[0]");
	}

	protected static void click(String selector) {
		el(selector).click();
		idle();
	}

	protected static void doubleClick(String selector) {
		new Actions(driver).doubleClick(el(selector)).perform();
		idle();
	}

	/** Clicks a widget in the browser, as a user does (selection of a list row, a tick). */
	protected static void press(String selector) {
		el(selector).click();
		idle();
	}

	protected static void type(String selector, String text) {
		WebElement input = el(selector);
		input.clear();
		// Tab after the text moves focus away, so ZK sends the changed value to the server.
		input.sendKeys(text, Keys.TAB);
		idle();
	}

	protected static void typeEnter(String selector, String text) {
		WebElement input = el(selector);
		input.clear();
		// Enter instead of Tab, for boxes that search when Enter is pressed.
		input.sendKeys(text, Keys.ENTER);
		idle();
	}

	protected static String value(String selector) {
		el(selector);
		// Reads the value held by the ZK widget, not the DOM text, and returns it as a string or
		// null.
		Object v = js("return zk.Widget.$(jq('" + selector + "')).getValue()");
		return v == null ? null : v.toString();
	}

	protected static boolean disabled(String selector) {
		el(selector);
		return Boolean.TRUE.equals(js("return zk.Widget.$(jq('" + selector + "')).isDisabled()"));
	}

	protected static boolean visible(String selector) {
		// isRealVisible is false when the widget or any of its parents is hidden. A missing widget
		// also counts as not visible, so closed windows pass assertFalse.
		return Boolean.TRUE.equals(js("var w = zk.Widget.$(jq('" + selector + "')); return w != null && w.isRealVisible()"));
	}

	/** The text of the rows of a listbox, one string per row. */
	@SuppressWarnings("unchecked")
	protected static List<String> rows(String listbox) {
		el(listbox);
		// Collapses every run of whitespace, including the gaps between cells, to one space and
		// trims the result, so a row reads like "1 1 UM ADMIN".
		return (List<String>) js("return jq('" + listbox + "').find('.z-listitem').toArray().map(function(r){return r.innerText.replace(/\\s+/g,' ').trim();})");
	}

	protected static void waitText(String text) {
		waitFor("return document.body.innerText.indexOf(" + quote(text) + ") >= 0");
	}

	protected static String quote(String s) {
		// Escapes backslashes before quotes, so it's becomes 'it\'s' and can sit inside a
		// JavaScript string literal.
		return "'" + s.replace("\\", "\\\\").replace("'", "\\'") + "'";
	}

	/** Answers the message box that shows the text with the button of the given label. */
	protected static void answer(String message, String button) {
		waitText(message);
		// Clicks the last matching button, so the newest message box is answered when several are
		// open.
		js("jq('.z-messagebox-window .z-button').filter(function(){return this.innerText.trim()==" + quote(button)
				+ ";}).last()[0].click()");
		idle();
	}

	protected static void assertContains(String text, Object in) {
		assertTrue("'" + in + "' should contain '" + text + "'", String.valueOf(in).contains(text));
	}
}
