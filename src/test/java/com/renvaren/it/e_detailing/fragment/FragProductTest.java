/*
 * Robolectric tests for the product grid. Before each test, three stored products are set up, with
 * Cardiprin (P001) downloaded both on disk and in the database, and HomeActivity is switched to
 * the product fragment. The tests tap row buttons and then check the grid text, the search filter,
 * the drawn colours and the files under .E_DETAILING. They also check download status and page
 * counts in the database, the permission handling, the confirm dialogs and the presentation
 * intent. Downloads run against the inherited server, and one test uses its own HttpServer that
 * sends a truncated body.
 */
package com.renvaren.it.e_detailing.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.ServerTestCase;
import com.renvaren.it.e_detailing.activity.HomeActivity;
import com.renvaren.it.e_detailing.activity.SPActivity;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.fileSystems.DownloadContent;
import com.renvaren.it.e_detailing.fileSystems.FileDirectory;
import com.renvaren.it.e_detailing.model.dataModel.modelContent.ModelContent;
import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;
import com.renvaren.it.e_detailing.utills.IDContainer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FragProductTest extends ServerTestCase {

    /**
     * Both storage permissions are granted by the tests that download and are passed back as
     * denied in the refusal test.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private HomeActivity activity;
    private RecyclerView grid;

    /* the MPO's products as a sync stores them; Cardiprin (P001) is downloaded */
    @Before
    public void openEProduct() throws Exception {
        signIn("MPO1");
        List<ModelProductList> products = new ArrayList<>();
        // P009 has no content to download, as aProductWithoutContentSaysSo expects.
        for (String[] p : new String[][]{{"P001", "Cardiprin"}, {"P002", "Glucolin"}, {"P009", "Oldprofen"}}) {
            ModelProductList product = new ModelProductList();
            product.setProductCode(p[0]);
            product.setProductName(p[1]);
            products.add(product);
        }
        DatabaseInitializer.addProduct(db(), products);
        // P001 counts as downloaded in three places: an index.html on disk, status 1 in the
        // database, and a content row giving its page count as "3".
        pageOf("P001").getParentFile().mkdirs();
        Files.write(pageOf("P001").toPath(), "<html>Cardiprin</html>".getBytes());
        DatabaseInitializer.updateProduct(db(), 1, "P001");
        ModelContent content = new ModelContent();
        content.setProductCode("P001");
        content.setPageCount("3");
        DatabaseInitializer.insertContent(db(), content);

        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling commits the switch to the product fragment so the grid can be found.
        activity.onFragmentInteraction(IDContainer.PRODUCT_FRAGMENT);
        shadowOf(Looper.getMainLooper()).idle();
        grid = activity.findViewById(R.id.productGrid);
    }

    /**
     * A product's content lives at .E_DETAILING/<code>/index.html under the external directory.
     */
    private static File pageOf(String productCode) {
        return new File(FileDirectory.FileExternalDirectory() + "/.E_DETAILING/" + productCode + "/index.html");
    }

    private String rowText(int position, int id) {
        return ((TextView) row(grid, position).findViewById(id)).getText().toString();
    }

    /* rows: downloaded first, in the order stored */
    private void tap(int position, int id) {
        // Idling after the click lets any toast, dialog or list update posted by the handler take
        // effect.
        row(grid, position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGridListsProductsAndTheSearchFiltersByName() throws Exception {
        // Row 0 is Cardiprin because downloaded products come first. It shows its stored page
        // count of "3".
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Cardiprin", rowText(0, R.id.productName));
        assertEquals("3", rowText(0, R.id.productPageCount));
        assertEquals("Downloaded", rowText(0, R.id.productDownloadStatus));
        assertEquals("Not Downloaded", rowText(1, R.id.productDownloadStatus));

        SearchView search = find(activity.getWindow().getDecorView(), SearchView.class);
        // Expanding the search view lays out its text field so it can be typed into and drawn.
        search.setIconified(false);
        // filterOnly leaves all three rows. Only the query set on the SearchView narrows the grid
        // to Glucolin.
        filterOnly(grid, "gluc");
        assertEquals(3, grid.getAdapter().getItemCount());
        search.setQuery("gluc", false);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("Glucolin", rowText(0, R.id.productName));

        /* the typed letters show: the field behind them on screen is not the colour that they are typed in */
        TextView typed = search.findViewById(R.id.search_src_text);
        // The whole window is drawn into a bitmap. At[] gets the field's top-left corner in window
        // coordinates.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        int[] at = new int[2];
        typed.getLocationInWindow(at);
        // The pixel sampled is the field's right-most column at mid-height, past the short query
        // "gluc", so it shows the background. It must differ from the text colour.
        assertNotEquals(typed.getCurrentTextColor(), bitmap.getPixel(at[0] + typed.getWidth() - 1, at[1] + typed.getHeight() / 2));
    }

    @Test
    public void downloadStoresThePageAndMarksTheProduct() throws Exception {
        // Storage permission is granted up front so the download on row 1 (P002) starts without a
        // prompt.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        tap(1, R.id.productDownload);
        waitFor(() -> DatabaseInitializer.getDownloadProductStatus(db(), "P002") == 1);

        assertTrue(new String(Files.readAllBytes(pageOf("P002").toPath())).contains("Glucolin"));
        // The server's content for P002 reports a page count of "2".
        assertEquals("2", DatabaseInitializer.getContent(db(), "P002"));
        assertEquals("Downloaded", rowText(1, R.id.productDownloadStatus));
        // After one more second on the main looper, txtDownloadProduct reads "0002".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0002", ((TextView) activity.findViewById(R.id.txtDownloadProduct)).getText().toString());
    }

    @Test
    public void aBrokenDownloadLeavesNoPage() throws Exception {
        // Port 0 picks any free port. The handler announces 1000 bytes but writes only 11 before
        // closing, so the body ends early.
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 1000);
            exchange.getResponseBody().write("<html>Gluco".getBytes());
            exchange.close();
        });
        broken.start();
        try {
            // DownloadContent is called directly with this server's URL, which bypasses the grid
            // and the main test server.
            new DownloadContent(activity, "Glucolin").getContentDownload("http://127.0.0.1:" + broken.getAddress().getPort() + "/index.html", "P002");
            // String.valueOf turns a missing toast into "null", so the check stays false instead
            // of throwing.
            waitFor(() -> String.valueOf(latestToast()).startsWith("Glucolin content download failed."));
        } finally {
            broken.stop(0);
        }
        // The truncated download must leave no page file on disk and status 0 in the database.
        assertFalse(pageOf("P002").exists());
        assertEquals(0, DatabaseInitializer.getDownloadProductStatus(db(), "P002"));
    }

    @Test
    public void aTerritoryManagerDownloadsThroughTheSupervisorsContent() throws Exception {
        // The stored user is replaced by TM1 while the activity stays open, so the download below
        // runs for a TM1 user.
        DatabaseInitializer.deleteUser(db());
        signIn("TM1");
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        tap(1, R.id.productDownload);
        waitFor(() -> DatabaseInitializer.getDownloadProductStatus(db(), "P002") == 1);
        assertTrue(pageOf("P002").exists());
    }

    @Test
    public void aRefusedPermissionDownloadsNothing() {
        tap(1, R.id.productDownload);
        // A denial result with request code 123 is delivered by hand, which the activity answers
        // with a toast and no download.
        activity.onRequestPermissionsResult(123, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("You don't have permission to access in storage. please give permission", latestToast());
        assertEquals(0, DatabaseInitializer.getDownloadProductStatus(db(), "P002"));
    }

    @Test
    public void aProductWithoutContentSaysSo() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // Row 2 is P009. The download reports that no content is available and writes no file.
        tap(2, R.id.productDownload);
        waitFor(() -> "Product content not available".equals(latestToast()));
        assertFalse(pageOf("P009").exists());
    }

    @Test
    public void aDownloadedProductAsksBeforeDownloadingAgain() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // Row 0 is already downloaded, so a Download Alert asks first. Confirming it replaces the
        // seeded page with the server's page, which contains a doctype.
        tap(0, R.id.productDownload);
        assertEquals("Download Alert", title(latestAlert()));
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> new String(Files.readAllBytes(pageOf("P001").toPath())).contains("<!DOCTYPE html>"));
    }

    @Test
    public void tappingAProductOpensItsPresentationOnceDownloaded() {
        // Row 1 is not downloaded, so tapping it only shows a toast and starts nothing.
        tap(1, R.id.rootLayout);
        assertEquals("Please download product content first", latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(0, R.id.rootLayout);
        Intent presentation = shadowOf(activity).getNextStartedActivity();
        assertEquals(SPActivity.class.getName(), presentation.getComponent().getClassName());
        assertEquals("P001", presentation.getStringExtra("productID"));
    }

    @Test
    public void deleteAsksThenRemovesTheContent() {
        // The delete button is visible on the downloaded row 0.
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.productDelete).getVisibility());
        tap(0, R.id.productDelete);
        // The negative button leaves the page file in place.
        click(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(pageOf("P001").exists());

        tap(0, R.id.productDelete);
        // The positive button removes P001's whole directory, sets its status to 0 and its page
        // count to "0", and updates the row's label.
        click(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(pageOf("P001").getParentFile().exists());
        assertEquals(0, DatabaseInitializer.getDownloadProductStatus(db(), "P001"));
        assertEquals("0", DatabaseInitializer.getContent(db(), "P001"));
        assertEquals("Not Downloaded", rowText(0, R.id.productDownloadStatus));
    }
}
