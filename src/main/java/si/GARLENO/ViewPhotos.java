/*
 * Shows the photos stored in the local database for one asset passed in the launching intent, and
 * lets the user take new photos or delete existing ones. The activity hosts one retained fragment
 * under the tag VIEW_PHOTOS and forwards Up, Back and the take-photo menu action to it, each of
 * which first deletes the temporary camera file. The fragment derives a fixed file path from the
 * asset, hands it to the camera app, and on request code 38 reads the file back, rotates it by its
 * EXIF orientation, compresses it to JPEG and inserts the bytes into the database. Each insert or
 * delete reloads the list on a background task, and its result feeds an adapter that decodes every
 * stored photo into a row through a view holder.
 */
package si.GARLENO;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;

import si.GARLENO.Database.DbComm;
import si.GARLENO.Domain.Asset;
import si.GARLENO.Domain.Location;
import si.GARLENO.Domain.MyFilter;
import si.GARLENO.Domain.MySubject;
import si.GARLENO.Domain.ObjectPhoto;
import si.GARLENO.SupportClasses.IFC;

/**
 * Container activity whose menu and back handlers find the fragment by the tag VIEW_PHOTOS, so
 * they depend on that tag matching the one used when the fragment is added in onCreate.
 */
public class ViewPhotos extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_photos);

        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start keeps a single VIEW_PHOTOS instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PlaceholderFragment(),"VIEW_PHOTOS")
                    .commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.view_photos, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Up behaves like Back: the temporary photo file is deleted before leaving the screen.
        if (id == android.R.id.home) {
            PlaceholderFragment fragment = (PlaceholderFragment)getSupportFragmentManager().findFragmentByTag("VIEW_PHOTOS");
            fragment.deletePhotoFromStorage();
            super.onBackPressed();
            return true;
        }
        else if (id == R.id.action_take_photo){
            // The old temporary file is removed before the camera writes a new one to the same
            // path.
            PlaceholderFragment fragment = (PlaceholderFragment) getSupportFragmentManager().findFragmentByTag("VIEW_PHOTOS");
            fragment.deletePhotoFromStorage();
            fragment.callCapturePhoto();
        }
        // The take-photo branch does not return early, so the superclass also decides the value
        // returned for it.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        PlaceholderFragment fragment = (PlaceholderFragment)getSupportFragmentManager().findFragmentByTag("VIEW_PHOTOS");
        // remove temp photo
        fragment.deletePhotoFromStorage();
        super.onBackPressed();
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * Database helper used for inserts and deletes; created in onActivityCreated and replaced
         * again by each background load.
         */
        private DbComm db;
        private boolean afterInitialLoad = false;
        /**
         * Terminal index parsed from default shared preferences, stored with each inserted picture
         * and used in getPhotoFile's name.
         */
        private int terminalIdx;

        private ListView lvObjectList;
        private ProgressBar pbProgress;

        private ImageButton btnSearch;
        private EditText etSearchValue;
        private ArrayAdapter<ObjectPhoto> listAdapter;

        private TextView twResultCounter;
        private List<MySubject> subjectList;
        private MySubject mySubject;

        /**
         * Asset from the launching intent's ASSET extra, null when there are no extras; its
         * inventory code, firm and type select the photos that are listed.
         */
        private Asset currentAsset;
        private Location location;
        /**
         * File URI of the temporary photo, set in onActivityCreated from getPhotoUri; read by
         * rotation, deletion and the pre-Marshmallow camera path.
         */
        private Uri imageUri;
        /**
         * Last rotated capture, which stuffBitmapToJPEG encodes.
         */
        private Bitmap picture;
        /**
         * Full path of the photo file recorded by getPhotoFile and shared with the camera app
         * through FileProvider.
         */
        private File _filePath;
        /**
         * Directory that holds the photo file, recorded by getPhotoFile.
         */
        private File _photoFile;

        /**
         * Request code for the storage permissions, which are requested through the activity.
         */
        private static final int PERMISSION_REQUEST_CODE_WRITE_DIR = 200;
        /**
         * Request code for the camera permission, which onRequestPermissionsResult handles.
         */
        private static final int PERMISSION_REQUEST_CODE_CAMERA = 210;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeps this instance, with its URI, asset and adapter, across configuration changes
            // of the activity.
            setRetainInstance(true);

            // Storage permission is requested only when both read and write are missing; otherwise
            // the Pictures directory is created at once.
            if (checkIfPermissionRequired()){
                requestPermissionAndContinue();
            } else {
                //no special permission is required
                createDirsIfNeeded();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_view_photos, container, false);
            // The asset is read from the host activity's intent, not from fragment arguments.
            Bundle bundle = getActivity().getIntent().getExtras();

            if (bundle != null) {
                currentAsset = (Asset) bundle.getSerializable("ASSET");
            }
            else {
                currentAsset = null;
            }

            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Views are cached here because onActivityCreated attaches listeners and the context
            // menu to them.
            lvObjectList = view.findViewById(R.id.search_object_photo_lv_results);
            pbProgress = view.findViewById(R.id.search_object_photo_pb_progress);
        }


        @Override
        public void onActivityCreated(Bundle savedInstanceState){
            super.onActivityCreated(savedInstanceState);
            afterInitialLoad = false;

            // for communication with SQLLite database
            db = new DbComm(getActivity());
            // getPhotoUri also sets _filePath and _photoFile and dereferences currentAsset, so the
            // intent must carry an ASSET extra.
            imageUri = getPhotoUri();

            // Enables the long-press delete menu built in onCreateContextMenu.
            registerForContextMenu(lvObjectList);

            PropertyInfo propertyInfoTerminalIdx = new PropertyInfo();
            propertyInfoTerminalIdx.setName("terminalIdx");
            // The preference is stored as a string with default -1; a non-numeric value makes
            // parseInt throw NumberFormatException.
            propertyInfoTerminalIdx.setValue(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString("terminalIdx", "-1")));
            propertyInfoTerminalIdx.setType(PropertyInfo.INTEGER_CLASS);
            // The value is wrapped in a ksoap PropertyInfo and read straight back, so terminalIdx
            // becomes the parsed integer.
            terminalIdx = (Integer) propertyInfoTerminalIdx.getValue();

            lvObjectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onLvObjectPhotoItemsClick(parent, view, position, id);
                }
            });

            // subjectList is not assigned in this class, so this load runs each time the activity
            // is created.
            if (subjectList == null) {
                pbProgress.setVisibility(View.VISIBLE);
                // The progress bar stays visible until onPostExecute hides it; doInBackground does
                // not read the empty filter array.
                new ViewPhotos.PlaceholderFragment.AsyncGetObjectPhotoList().execute(new MyFilter[]{});
            }
        }

        /**
         * Request code 38 is processed without checking resultCode. An IOException while reading
         * the image is only logged, and any other exception ends in a toast showing its message.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            try {
                if (!_filePath.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    if (!_filePath.mkdirs()){
                        Log.e("onActivityResult","File not created");
                    }
                }
            if (requestCode == 38){
                try {
                    Bitmap b = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                    BigDecimal height = new BigDecimal(b.getHeight());
                    BigDecimal width = new BigDecimal(b.getWidth());
                    // Height over width, kept to four decimals. For a 3000x4000 capture the ratio
                    // is 1.3333, scaledWidth stays 3000 and scaledHeight is 3999.9, so intValue
                    // gives a 3000x3999 bitmap.
                    BigDecimal aspectRatio = height.divide(width, 4, BigDecimal.ROUND_HALF_DOWN);
                    BigDecimal scaledWidth = width;
                    BigDecimal scaledHeight = aspectRatio.multiply(scaledWidth);

                    // The image is decoded from imageUri a second time for scaling; filter false
                    // means no bilinear smoothing.
                    Bitmap resizedBitmap = Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri), scaledWidth.intValue(), scaledHeight.intValue(), false);
                    // Rotation writes the rotated image back over the file at imageUri. The EXIF
                    // orientation is read from that file first.
                    // picture takes the rotated bitmap, and stuffBitmapToJPEG encodes this one.
                    picture = rotateImage(resizedBitmap);

                    // buffer is null if compression threw, and it is passed to insertPicture
                    // unchanged.
                    byte[] buffer = stuffBitmapToJPEG();

                    if (db == null) {db = new DbComm(getActivity()); }
                    // Links the bytes to currentAsset and the terminal, then reloads the list so
                    // the new photo appears.
                    db.insertPicture(buffer, currentAsset, terminalIdx);
                    pbProgress.setVisibility(View.VISIBLE);
                    new ViewPhotos.PlaceholderFragment.AsyncGetObjectPhotoList().execute(new MyFilter[]{});
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            else {
                if(resultCode == Activity.RESULT_OK){
                    Bundle extras = data.getExtras();
                }
            }
            } catch (Exception e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Shows the tapped photo at full size in a dialog by decoding its stored JPEG bytes; the
         * only button, OK, dismisses it.
         */
        private void onLvObjectPhotoItemsClick(AdapterView<?> parent, View view, int position, long id){
            // List item position needs to be converted into DataObject (ObjectAdapter)
            ObjectPhoto op = (ObjectPhoto) lvObjectList.getItemAtPosition(position);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

            LayoutInflater inflater = LayoutInflater.from(getContext());
            ByteArrayInputStream imageStream = new ByteArrayInputStream(op.get_photo());
            final View myView = inflater.inflate(R.layout.custom_image_dialog,(ViewGroup) view.findViewById(R.id.custom_dialog_image_layout_root));

            ((ImageView) myView.findViewById(R.id.custom_dialog_image)).setImageBitmap(BitmapFactory.decodeStream(imageStream));

            alertDialog.setView(myView);
            alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alertDialog.create();
            alertDialog.show();
        }

        /**
         * Works because imageUri is a file URI whose path is a filesystem path. A missing file
         * only makes delete return false and logs a line, so it can be called before any capture.
         */
        public void deletePhotoFromStorage(){
            if (imageUri != null) {
                if (imageUri.getPath() != null) {
                    File file = new File(imageUri.getPath());
                    boolean deleted = file.delete();
                    if (deleted) {
                        Log.d("deletePhotoFromStorage", "Delete successful");
                    } else {
                        Log.d("deletePhotoFromStorage", "Delete unsuccessful");
                    }
                }
            }
        }

        /**
         * Returns null when picture is null or compression throws. Quality 50 here is lower than
         * the 100 used when rotateImage rewrites the file.
         */
        public byte[] stuffBitmapToJPEG(){
            try {
                byte[] buffer = null;
                if (picture != null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();

                    picture.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                    buffer = bos.toByteArray();
                }
                return buffer;
            } catch (Exception e) {
                Log.v("stuffBitmapToJPEG", e.toString());
                return null;
            }
        }

        /**
         * The result is written as a quality-100 JPEG to the same file it was read from. The
         * stream is closed even when compress fails. The rotated bitmap is returned.
         */
        private Bitmap rotateImage(Bitmap myBitmap) {
            // imageUri is a file URI, so its path names the captured file on disk.
            File photo = new File(imageUri.getPath());
            Matrix matrix = new Matrix();
            // Orientation must be read before the rewrite below. Bitmap.compress writes no EXIF,
            // so a later read of the rewritten file gives ORIENTATION_NORMAL and no further
            // rotation.
            int rotation = neededRotation(photo);
            // Positive degrees turn the image clockwise; for ROTATE_90 a 4000x3000 bitmap becomes
            // 3000x4000.
            matrix.postRotate(rotation);
            // filter true smooths the rotated output; with a zero rotation createBitmap may hand
            // back the source bitmap itself.
            final Bitmap rotatedBitmap = Bitmap.createBitmap(myBitmap, 0, 0, myBitmap.getWidth(), myBitmap.getHeight(), matrix, true);

            FileOutputStream outputStream = null;

            try {
                outputStream = new FileOutputStream(photo);
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return rotatedBitmap;
        }

        /**
         * Maps EXIF orientation to clockwise degrees: ROTATE_90 gives 90, ROTATE_180 gives 180 and
         * ROTATE_270 gives 270. A missing tag, mirrored or other values, and a read error all give
         * 0.
         */
        private int neededRotation(File photo){
            int rotate = 0;

            ExifInterface exif;
            try {
                String filePath = photo.getAbsolutePath();
                exif = new ExifInterface(filePath);
                int orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);

                if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {

                    rotate = 270;

                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {

                    rotate = 180;

                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {

                    rotate = 90;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return rotate;
        }

        /**
         * From Android M on, a missing camera permission is requested first, and a grant continues
         * in onRequestPermissionsResult; otherwise the capture starts at once. Older versions
         * launch the camera directly with imageUri as output.
         */
        public void callCapturePhoto(){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA)
                        != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE_CAMERA);
                } else {
                    callCaptureImageActivity();
                }
            }
            else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("android.intent.extra.showActionIcons", true);

                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                // The camera is launched only when the device reports one and some app resolves
                // the intent; otherwise nothing happens.
                if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {

                        // Code 38 is the one onActivityResult processes.
                        startActivityForResult(intent, 38); //  REQUEST_CODE WRITE_JPEG
                    }
                }
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The storage request is made through ActivityCompat on the activity, so only the
            // camera result reaches this fragment. A denied or cancelled camera request does
            // nothing.
            switch (requestCode) {
                case PERMISSION_REQUEST_CODE_CAMERA: {
                    if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                        callCaptureImageActivity();
                    }
                    return;
                }

            }
        }

        /**
         * True only when neither write nor read storage permission is granted; one granted
         * permission is enough to skip the request.
         */
        private boolean checkIfPermissionRequired(){
            int result = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            return result != PackageManager.PERMISSION_GRANTED && result1 != PackageManager.PERMISSION_GRANTED;
        }

        /**
         * Output goes to a FileProvider content URI for _filePath, which is the same file as
         * imageUri, so onActivityResult reads back what the camera wrote. Newer Android versions
         * reject plain file URIs passed to other apps, and the authority must match a provider
         * declared with that name.
         */
        public void callCaptureImageActivity(){
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("android.intent.extra.showActionIcons", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("android.intent.extra.showActionIcons", true);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "si.GARLENO.AssetManagement.provider", _filePath));
                if (intent.resolveActivity(getActivity().getPackageManager()) != null){
                    startActivityForResult(intent, 38);    //  REQUEST_CODE WRITE_JPEG
                }
            }
        }

        // dialog shown on starting application, user should grant permission and allow app
        // to save files to destination folder
        private void requestPermissionAndContinue() {
            // Same both-missing condition as checkIfPermissionRequired; if at least one permission
            // is granted the directory is created straight away.
            if (ContextCompat.checkSelfPermission(getActivity(),android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The explanatory dialog appears only when the system asks for a rationale for
                // both permissions; its Yes button makes the same request as the else branch.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                ) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission");
                    alertBuilder.setMessage("Permission for data storage required!");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }, PERMISSION_REQUEST_CODE_WRITE_DIR);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                    Log.e("", "permission denied, show dialog");
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }, PERMISSION_REQUEST_CODE_WRITE_DIR);
                }
            } else {
                createDirsIfNeeded();
            }
        }


        /**
         * Creates Pictures under the app-specific external files directory. An existing directory
         * is left as it is, and only a failed mkdirs shows a dialog whose OK button just closes
         * it.
         */
        private void createDirsIfNeeded(){
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

            File dirSDB = new File(getActivity().getExternalFilesDir(null), "Pictures");

            boolean success = true;
            if (!dirSDB.exists()) {
                success = dirSDB.mkdirs();
                if (!success) {
                    alert.setMessage(getString(R.string.login_db_dir_creation_failed_message));
                    alert.setTitle(getString(R.string.login_db_dir_creation_failed_title));

                    alert.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    });
                    alert.setCancelable(true);

                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
            }
        }
        /**
         * Builds Pictures/code_user_userIdx_term_terminalIdx.jpeg; for example, code A1, user 5
         * and terminal 3 give A1_user_5_term_3.jpeg. Each combination of those values maps to one
         * file, which every capture overwrites. The file is recorded in _filePath and its
         * directory in _photoFile.
         */
        public File getPhotoFile() {
            File storageDir = new File(getActivity().getExternalFilesDir(null), "Pictures");
            if (!storageDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                if (!storageDir.mkdirs()){
                    Log.e("getPhotoFile","Directory not created");
                }
            }
            String imageName = storageDir + "/" + currentAsset.get_inventory().get_code() + "_user_" + currentAsset.get_userIdx() + "_term_" + terminalIdx + ".jpeg";
            File jpgFile = new File(imageName);
            _filePath = jpgFile;
            _photoFile = storageDir;
            return new File(imageName);
        }
        /**
         * File URI of the same path; each call also refreshes _filePath and _photoFile.
         */
        public Uri getPhotoUri(){
            return Uri.fromFile(getPhotoFile());
        }

        @Override
        public void onResume(){
            super.onResume();
            afterInitialLoad = true;
        }

        /**
         * Loads the asset's photos off the UI thread. Any exception, including a null
         * currentAsset, yields null.
         */
        private class AsyncGetObjectPhotoList extends AsyncTask<MyFilter, Integer, List<ObjectPhoto>> {
            @Override
            protected List<ObjectPhoto> doInBackground(MyFilter... params) {
                try{
                    // Replaces the shared db with a new helper on the worker thread.
                    db = new DbComm(getActivity());
                    return db.getObjectPhotoList(currentAsset.get_inventory().get_code(), currentAsset.get_inventory().get_firm(), currentAsset.get_inventory().get_type());
                }catch (Exception e){
                    Log.e("AsyncGetSubjectList", "Error i nAsyncGetSubjectList" + e.getMessage());
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<ObjectPhoto> objectPhotos){
                if(listAdapter == null){
                    ConnectEvents();
                }

                // A null result keeps the current list; a non-null one, even if empty, replaces
                // the adapter.
                if(objectPhotos != null){
                    listAdapter = new ObjectPhotoArrayAdapter(getActivity(), objectPhotos);
                    lvObjectList.setAdapter(listAdapter);
                }

                // Hidden on both outcomes, so a failed load still clears the spinner.
                pbProgress.setVisibility(View.GONE);
            }

            protected void onProgressUpdate(Integer... progress) {
            }

            private void ConnectEvents(){
            }
        }

        /**
         * Adds a single delete entry with group 1 and id 1, which onContextItemSelected matches by
         * id.
         */
        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            super.onCreateContextMenu(menu, v, menuInfo);

            int itemId = 1;
            menu.add(1, itemId, 0, getString(R.string.view_photos_menu_delete_photo_option));
        }

        /**
         * For the delete entry, finds the long-pressed row and asks for confirmation, showing the
         * photo id; confirming deletes the photo and reloads the list. Returns false when the menu
         * info or view context is missing or when the item is not the delete entry.
         */
        @Override
        public boolean onContextItemSelected(MenuItem item) {
            // delete Object Photo
            super.onContextItemSelected(item);

            int itemId = 1;

            if (item.getItemId() == itemId) {
                AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

                if (info == null || this.getView() == null || this.getView().getContext() == null){
                    return false;
                }
                else {
                    // info.position indexes the same adapter the ListView shows, so it maps to the
                    // pressed photo.
                    final ObjectPhoto op = listAdapter.getItem(info.position);

                    AlertDialog dBox = new AlertDialog.Builder(this.getView().getContext())
                            .setMessage(getString(R.string.view_photos_context_menu_delete_position_message) + op.get_id() + "?")
                            .setPositiveButton(getString(R.string.view_photos_context_menu_delete_position_accept),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {
                                            deletePhotoFromDatabase(op);
                                        }
                                    })
                            .setNegativeButton(getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {
                                        }
                                    })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();

                    return true;
                }
            }

            return false;
        }

        /**
         * Deletes by photo id. On success the list reloads in the background, and on failure a
         * long toast is shown.
         */
        private boolean deletePhotoFromDatabase(ObjectPhoto op){
            if(db.deleteObjectPhoto(op.get_id()) == true){
                pbProgress.setVisibility(ProgressBar.VISIBLE);
                new AsyncGetObjectPhotoList().execute(new MyFilter[]{});
                return true;
            }
            else {
                Toast.makeText(getActivity(), getString(R.string.object_photo_list_position_delete_error), Toast.LENGTH_LONG).show();
                return false;
            }
        }
    }

    /**
     * The superclass gets the row layout and the number text view, but getView inflates and fills
     * every row itself.
     */
    private static class ObjectPhotoArrayAdapter extends ArrayAdapter<ObjectPhoto> {
        private LayoutInflater inflater;

        public ObjectPhotoArrayAdapter(Context context, List<ObjectPhoto> objectPhotos){
            super(context, R.layout.lv_object_photo, R.id.object_photo_number, objectPhotos);
            inflater = LayoutInflater.from(context);
        }
        /**
         * Recycled rows keep their ObjectPhotoViewHolder as the view tag, so findViewById runs
         * only when a row is first inflated. Every bind decodes the full stored JPEG into the row
         * image.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent){
            ObjectPhoto op = getItem(position);

            TextView tvopNumber;
            TextView tvopDtCreation;
            ImageView ivopPhoto;

            // check if a view can be reused
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.lv_object_photo, parent, false);

                tvopNumber = convertView.findViewById(R.id.object_photo_number);
                tvopDtCreation = convertView.findViewById(R.id.object_photo_dt_creation);
                ivopPhoto = convertView.findViewById(R.id.object_photo);

                ObjectPhotoViewHolder opvh = new ObjectPhotoViewHolder();
                opvh.setTvopNumber(tvopNumber);
                opvh.setTvopDtCreation(tvopDtCreation);
                opvh.setIvopObjectPhoto(ivopPhoto);

                convertView.setTag(opvh);
            } else {
                ObjectPhotoViewHolder opvh = (ObjectPhotoViewHolder) convertView.getTag();
                tvopNumber = opvh.getTvopNumber();
                tvopDtCreation = opvh.getTvopDtCreation();
                ivopPhoto = opvh.getIvopObjectPhoto();
            }

            tvopNumber.setText(String.valueOf(op.get_id()));
            // Creation time is formatted with the shared UI date-time mask from IFC.
            tvopDtCreation.setText(IFC.DATE_TIME_MASK_UI.format(op.get_dtCreation()));
            ivopPhoto.setImageBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(op.get_photo())));

            return convertView;
        }
    }

    /**
     * Holds the three child views of one row and is stored as that row's tag; the adapter fills it
     * through the no-argument constructor and the setters.
     */
    private static class ObjectPhotoViewHolder {
        private TextView tvopNumber;
        private TextView tvopDtCreation;
        private ImageView ivopObjectPhoto;

        public ObjectPhotoViewHolder(){}

        public ObjectPhotoViewHolder(TextView _tvopNumber, TextView _tvopDtCreation, ImageView _ivopObjectPhoto){
            tvopNumber = _tvopNumber;
            tvopDtCreation = _tvopDtCreation;
            ivopObjectPhoto = _ivopObjectPhoto;
        }

        public TextView getTvopNumber() {
            return tvopNumber;
        }

        public void setTvopNumber(TextView tvopNumber) {
            this.tvopNumber = tvopNumber;
        }

        public TextView getTvopDtCreation() {
            return tvopDtCreation;
        }

        public void setTvopDtCreation(TextView tvopDtCreation) {
            this.tvopDtCreation = tvopDtCreation;
        }

        public ImageView getIvopObjectPhoto() {
            return ivopObjectPhoto;
        }

        public void setIvopObjectPhoto(ImageView ivopObjectPhoto) {
            this.ivopObjectPhoto = ivopObjectPhoto;
        }
    }
}
