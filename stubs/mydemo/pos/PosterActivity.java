package mydemo.pos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Stand-in for the mydemo.pos poster library: template 0 stacks the photos in equal bands. */
public class PosterActivity extends Activity {

    public static void show(Context context, ArrayList<String> paths, Class<? extends PosterActivity> clz, int template) {
        context.startActivity(new Intent(context, clz).putStringArrayListExtra("paths", paths).putExtra("template", template));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("paths");
        Bitmap poster = Bitmap.createBitmap(720, 1080, Bitmap.Config.ARGB_8888);
        for (int i = 0, band = 1080 / paths.size(); i < paths.size(); i++) {
            new Canvas(poster).drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeFile(paths.get(i)), 720, band, true), 0, i * band, null);
        }
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "poster/" + System.currentTimeMillis() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                poster.compress(Bitmap.CompressFormat.PNG, 100, out);
                save.setText("已保存");
            } catch (Exception e) {
                save.setText("保存失败");
            }
        });
        save.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), poster), null, null);
        setContentView(save);
    }
}
