/*
 * Robolectric tests for the saved-pictures screen. The setup writes files of mixed extension and
 * size into the app's folder on external storage. Each test then builds the activity and checks
 * the static imagePaths list, the grid adapter's count, or the full-screen dialog that a tapped
 * cell opens.
 */
package gambit.bikephotoeditor.photoeditor.gambit_Activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import gambit.bikephotoeditor.photoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    private File dir;

    @Before
    public void writeFolder() throws Exception {
        // The folder comes from the R.string.directory_name resource under the emulated external
        // storage. mkdirs leaves an existing folder in place.
        dir = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.directory_name));
        dir.mkdirs();
        // Each file gets width i + 1 (1 to 5 pixels) and 2000 bytes. Every file holds JPEG data,
        // so only the extension sets a, b and c apart from d.txt and e.png.bak.
        String[] names = {"a.jpg", "b.png", "c.jpeg", "d.txt", "e.png.bak"};
        for (int i = 0; i < names.length; i++) {
            write(names[i], i + 1, 2000);
        }
        // tiny.jpg has an accepted extension and valid JPEG data but is exactly 1024 bytes. It is
        // the case the first test's name excludes as not over one kilobyte.
        write("tiny.jpg", 9, 1024);
    }

    /** Writes a decodable JPEG width pixels wide, padded to size bytes. */
    private void write(String name, int width, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Pads with zero bytes from the channel's current position up to size. size must
            // exceed the encoded JPEG length, or the array length would be negative.
            out.write(new byte[(int) (size - out.getChannel().position())]);
        }
    }

    @Test
    public void listsPicturesOverOneKilobyteLastListedFirst() {
        Photoeditor_MyCreation creation = Robolectric.buildActivity(Photoeditor_MyCreation.class).setup().get();

        List<String> expected = new ArrayList<>();
        // Each match is inserted at index 0, so the expected list is in reverse listFiles order
        // and the last listed file comes first. The regex matches only names of a, b or c followed
        // by a dot.
        for (File file : dir.listFiles()) {
            if (file.getName().matches("[abc]\\..*")) {
                expected.add(0, file.getPath());
            }
        }
        assertEquals(expected, Photoeditor_MyCreation.imagePaths);
        // One grid cell is expected for each of the three expected paths.
        assertEquals(3, ((GridView) creation.findViewById(R.id.gv_folder)).getAdapter().getCount());
    }

    @Test
    public void tappedPictureShowsFullScreen() {
        Photoeditor_MyCreation creation = Robolectric.buildActivity(Photoeditor_MyCreation.class).setup().get();
        GridView grid = creation.findViewById(R.id.gv_folder);

        // Position 1 is the second path. Because files a, b and c have widths 1 to 3, a wrong
        // index shows up as a width mismatch.
        grid.performItemClick(null, 1, 1);

        ImageView shown = ShadowDialog.getLatestDialog().findViewById(R.id.galleryImage);
        int width = BitmapFactory.decodeFile(Photoeditor_MyCreation.imagePaths.get(1)).getWidth();
        assertEquals(width, shown.getDrawable().getIntrinsicWidth());
    }
}
