/*
 * Full-screen viewer for a saved status item, opened in image mode or video mode as chosen by the
 * starting intent. In image mode it lists the status folder on external storage, keeps the files
 * StatusImageFragment accepts in mediaFiles, and pages through them from the given position. In
 * video mode it plays the single file named by the "filepath" extra. The floating buttons share
 * the current item, send it to one fixed app, or copy it into a "Whatsapp Saver" folder, using
 * mediaFiles and the pager position for images and filePath for videos.
 */
package com.ralvizo.whatsweb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.adsdk.core.AdManager;
import app.gallery.adapters.ImagePagerAdapter;
import app.media.StatusImageFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ViewActivity extends AppCompatActivity implements View.OnClickListener {

    public VideoView videoView;
    public String filePath;
    public FloatingActionButton fabAdd,fabShare, fabRepost, fabDownload;
    public LinearLayout optionsLayout;
    public ImageView backButton;
    /**
     * Stays 0 until onCreate reads "intentcode". Any value other than the two constants below
     * skips both media branches, and then only the toggle and back buttons do anything.
     */
    public int mode = 0;
    /**
     * These are the values compared with "intentcode", so the sender must pass exactly one of
     * them.
     */
    public static final int imageMode = 2354;
    public static final int videoMode = 5689;
    public ViewPager viewPager;
    public int position;
    /**
     * Filled only in image mode. Its indexes match the pager pages, so share, repost and download
     * find the current file by viewPager.getCurrentItem().
     */
    public ArrayList<File> mediaFiles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);

        /**************** Ads ********************/
        AdManager ads = AdManager.getInstance(ViewActivity.this);
        ViewGroup container = findViewById(R.id.banner_container);
        ads.showBanner(container, AdManager.ADMOB_B1, AdManager.FACEBOOK_B1);


        optionsLayout = findViewById(R.id.fg);
        fabAdd = findViewById(R.id.fb_add);
        fabShare = findViewById(R.id.fb_share);
        fabRepost = findViewById(R.id.fb_repost);
        fabDownload = findViewById(R.id.fb_download);
        backButton = findViewById(R.id.av_back);
        viewPager = findViewById(R.id.imageviewpager);
        videoView = findViewById(R.id.videoview);
        LinearLayout pagerIndicator = findViewById(R.id.pages_dot);


        // The starting intent must carry extras. "intentcode" must be imageMode or videoMode.
        mode = getIntent().getExtras().getInt("intentcode");
        position = getIntent().getExtras().getInt("position");

        fabAdd.setOnClickListener(this);
        fabShare.setOnClickListener(this);
        fabRepost.setOnClickListener(this);
        fabDownload.setOnClickListener(this);
        backButton.setOnClickListener(this);


        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        if (mode == imageMode) {
            viewPager.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            // Points to the status folder under the external storage root. listFiles returns null
            // if the folder is missing or unreadable, and mediaFiles then stays empty.
            String path = Environment.getExternalStorageDirectory().toString() + File.separator + "WhatsApp/Media/.Statuses";
            File directory = new File(path);
            File[] files = directory.listFiles();


            if (files != null) {

                for (int i = 0; i < files.length; i++) {

                    File file = files[i];

                    // Only the names StatusImageFragment lists are kept. The caller's "position"
                    // indexes this filtered list in listFiles order, so it must come from the same
                    // filter and order.
                    if (!StatusImageFragment.isStatusImage(file)) continue;

                    mediaFiles.add(file);



                }

            }
            // The adapter receives the filtered list, and the pager then moves to position, which
            // must be a valid index into that list.
            ImagePagerAdapter adapter = new ImagePagerAdapter(this, mediaFiles);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(position);



        }
        if (mode == videoMode) {
            viewPager.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);

            // The "filepath" extra must be present, because new File throws NullPointerException
            // on a null path.
            filePath = getIntent().getStringExtra("filepath");
            File file = new File(filePath);
            Toast.makeText(this, filePath, Toast.LENGTH_SHORT).show();
            videoView.setVideoURI(Uri.fromFile(file));
            videoView.start();

        }


    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == fabAdd) {
            // Both values come from the visibility before it changes. A visible layout becomes
            // GONE with the bg_fb_add icon; otherwise it becomes VISIBLE with bg_fb_cancel.
            final int visibility = optionsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            final Drawable drawable = optionsLayout.getVisibility() == View.VISIBLE ? getResources().getDrawable(R.drawable.bg_fb_add) : getResources().getDrawable(R.drawable.bg_fb_cancel);
            optionsLayout.setVisibility(visibility);
            fabAdd.setImageDrawable(drawable);

        }
        if (v == fabShare) {
            if (mode == imageMode) {

                int currentPosition = viewPager.getCurrentItem();


                Uri uri = Uri.fromFile(mediaFiles.get(currentPosition));

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(share);
            }
            if (mode == videoMode) {
                // Video shares go through FileProvider, with an authority made of the package name
                // plus ".provider". For example, package com.ralvizo.whatsweb gives
                // com.ralvizo.whatsweb.provider. This must match a provider declared for the app,
                // or getUriForFile throws.
                String authority = getPackageName() + ".provider";
                File videofile = new File(filePath);
                Uri uri = FileProvider.getUriForFile(this, authority, videofile);
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(shareIntent);
            }
        }
        if (v == fabRepost) {

            if (mode == imageMode) {


                int currentPosition = viewPager.getCurrentItem();
                Uri uri = Uri.fromFile(mediaFiles.get(currentPosition));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // setPackage limits delivery to one target app. If that app is not installed,
                // startActivity throws ActivityNotFoundException, and nothing here catches it.
                share.setPackage("com.whatsapp");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(share);

            }
            if (mode == videoMode) {

                String authority = getPackageName() + ".provider";
                File videofile = new File(filePath);
                Uri uri = FileProvider.getUriForFile(this, authority, videofile);
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.setPackage("com.whatsapp");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(shareIntent);
            }
        }
        if (v == fabDownload) {
            // Read in both modes, though only the image branch uses it.
            int currentPosition = viewPager.getCurrentItem();
            if (mode == imageMode) {

                // Glide decodes the file asynchronously and hands the bitmap to onResourceReady.
                // saveImage therefore runs later and re-encodes the image as JPEG rather than
                // copying the original bytes.
                Glide.with(this).asBitmap().load(Uri.fromFile(mediaFiles.get(currentPosition))).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap saveBitmap, Transition<? super Bitmap> transition) {
                        saveImage(saveBitmap);

                    }

                    @Override
                    public void onLoadCleared(Drawable drawable) {

                    }
                });
            }
            if (mode == videoMode) {
                String root = Environment.getExternalStorageDirectory().toString();
                File myDir = new File(root + "/Whatsapp Saver");
                myDir.mkdirs();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
                Date currentLocalTime = new Date();
                String date = simpleDateFormat.format(currentLocalTime);
                Random rand = new Random();
                int i = rand.nextInt(10000);
                // The name is "Video", then the month, day, hour, minute and second, then an
                // unpadded random number from 0 to 9999. For example, 0314092605 and 42 give
                // Video031409260542.mp4. If a file with the same name exists, copyFile overwrites
                // it.
                String fname = "Video" + date + i + ".mp4";
                File file = new File(myDir, fname);
                try {
                    // copyFile catches its own open and copy errors, so this catch only sees
                    // failures from creating the file or closing the channels.
                    copyFile(new File(filePath), file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (v == backButton) {

            onBackPressed();

        }
    }

    /**
     * Writes finalBitmap as a JPEG into the "Whatsapp Saver" folder, using the same
     * time-and-random naming as the video copy, e.g. Image031409260542.jpg. The "TollCulator"
     * folder is created separately and only the result is logged; nothing is written to it.
     */
    public final void saveImage(Bitmap finalBitmap) {
        String root = Environment.getExternalStorageDirectory().toString();
        File saveFile = new File(root + "/Whatsapp Saver");
        saveFile.mkdirs();
        File tollCulator = new File(Environment.getExternalStorageDirectory() + File.separator + "TollCulator");
        boolean saveFileisDirectoryCreate = true;
        if (!tollCulator.exists()) saveFileisDirectoryCreate = tollCulator.mkdirs();
        if (saveFileisDirectoryCreate) {
            Log.e("practise", "yess");
        } else {
            Log.e("practise", "nooo");
        }
        Random rand = new Random();
        int n = rand.nextInt(10000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date currentLocalTime = new Date();
        String date = simpleDateFormat.format(currentLocalTime);
        String fname = "Image" + date + n + ".jpg";
        File file = new File(saveFile, fname);
        Log.e("nameee",fname);

        try (final FileOutputStream os = new FileOutputStream(file)) {
            // JPEG at quality 90. The toast appears only if writing and closing succeed; the
            // stream is closed on failure too.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.flush();
            os.close();
            Toast.makeText(ViewActivity.this, "Download succesfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("s", e.toString());
        }
    }

    /**
     * Copies src to dst with a single FileChannel.transferTo call, starting at offset 0 and
     * covering the source size. FileOutputStream truncates an existing dst, so its old content is
     * replaced.
     */
    public void copyFile(File src, File dst) throws IOException {
        if (!dst.exists()) {
            dst.createNewFile();
        }
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            // Closing each channel also closes the stream it came from.
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }
}
