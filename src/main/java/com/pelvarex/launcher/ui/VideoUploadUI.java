/*
 * Screen that prepares a recorded video for upload: it shows a thumbnail taken from the file path
 * in the launching intent, loads the category list from the server into a grid, and lets the user
 * pick one category and type a description. The submit button checks that a category is chosen and
 * the description is not empty. It then derives a title from the description and hands the
 * category id, title, path and description to MyUploadActivity before closing itself. Selection
 * state lives in the VxiuClassfy items and in mClassfy, and the grid listener keeps the two in
 * step.
 */
package com.pelvarex.launcher.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.adpter.VxiuUploadAdpter;
import com.pelvarex.launcher.api.Abs;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.VxiuClassfy;
import com.pelvarex.launcher.view.NoScrollGridView;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VideoUploadUI extends AbsActionUI implements View.OnClickListener{

    
    TextView video_time;
    ImageView video_img;
    EditText edt_upload_title;
    EditText edt_upload_dec;
    Button zipai_btn;
    Button meishi_btn;
    Button mengwa_btn;
    Button chongwu_btn;
    Button lvxing_btn;
    Button yingyue_btn;
    /**
     * Each flag mirrors whether its matching button is highlighted; onClick flips the flag and the
     * background together, so they stay in agreement.
     */
    boolean zipaiflg = false;
    boolean meishiflg = false;
    boolean mengwaflg = false;
    boolean chongwuflg = false;
    boolean lvxingflg = false;
    boolean yingyueflg = false;
    Button vxiu_btn;
    private VxiuUploadAdpter mAdpter;
    private NoScrollGridView mUploadGrid;
    private List<VxiuClassfy> mList;
    /**
     * The category chosen in the grid, or null when none is selected; the submit path refuses to
     * proceed while it is null.
     */
    private VxiuClassfy mClassfy;
    /**
     * Path read from the "filePath" intent extra; it is used both for the thumbnail and as the
     * PATH value passed on.
     */
    private String filePath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoupload);
        setTitle("V秀");
        initView();
        if(getIntent() != null){
            filePath = getIntent().getStringExtra("filePath");
            Bitmap bitmap = createVideoThumbnail(filePath);
            video_img.setImageBitmap(bitmap);
        }
    }
    private void initView() {
        video_time = (TextView)findViewById(R.id.video_time);
        video_img = (ImageView)findViewById(R.id.video_img);
        edt_upload_title = (EditText)findViewById(R.id.edt_upload_title);
        edt_upload_dec = (EditText)findViewById(R.id.edt_upload_dec);
        zipai_btn = (Button)findViewById(R.id.zipai_btn);
        meishi_btn = (Button)findViewById(R.id.meishi_btn);
        mengwa_btn = (Button)findViewById(R.id.mengwa_btn);
        chongwu_btn = (Button)findViewById(R.id.chongwu_btn);
        lvxing_btn = (Button)findViewById(R.id.lvxing_btn);
        yingyue_btn = (Button)findViewById(R.id.yingyue_btn);
        vxiu_btn = (Button)findViewById(R.id.vxiu_btn);
        zipai_btn.setOnClickListener(this);
        meishi_btn.setOnClickListener(this);
        mengwa_btn.setOnClickListener(this);
        lvxing_btn.setOnClickListener(this);
        yingyue_btn.setOnClickListener(this);
        chongwu_btn.setOnClickListener(this);
        vxiu_btn.setOnClickListener(this);
         mUploadGrid = (NoScrollGridView) findViewById(R.id.upload_gridV);
         // Categories arrive asynchronously, so until success runs the grid has no adapter and no
         // click listener, mClassfy stays null and submitting is blocked. On failure nothing
         // happens and the grid stays empty.
         YyApi.getYyApi().getvideocategory(new Callback<Abs<VxiuClassfy>>() {
            
            @Override
            public void success(Abs<VxiuClassfy> result, Response response) {
                // An empty list leaves the grid without an adapter. The listener is attached only
                // after the adapter exists, because onItemClick reads items through it.
                if(result.data.size() > 0){
                    mList = result.data;
                    mAdpter = new VxiuUploadAdpter(VideoUploadUI.this, mList);
                    mUploadGrid.setAdapter(mAdpter);
                    initListener();
                }
            }
            
            @Override
            public void failure(RetrofitError arg0) {
                
            }
        });
    }
    
    private void initListener() {
   
        mUploadGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Single-choice toggle: tapping an unselected item clears every other selection
                // and selects it, while tapping the selected item deselects it and clears
                // mClassfy. For example, with item 2 selected, tapping item 4 leaves only 4
                // selected, and tapping 4 again leaves none.
                VxiuClassfy classfy = (VxiuClassfy) parent.getAdapter().getItem(position);
                if (!classfy.isSelected()) {
                    for (int i = 0; i < parent.getAdapter().getCount(); i++) {
                        VxiuClassfy tmpclassfy = (VxiuClassfy) parent.getAdapter()
                                .getItem(i);
                        if (tmpclassfy.isSelected()) {
                            tmpclassfy.setSelected(false);
                        }
                    }
                    classfy.setSelected(true);
                    mClassfy = classfy;
                } else {
                    classfy.setSelected(false);
                    mClassfy = null;
                }
                // Redraws the grid so the cells reflect the changed selected flags.
                mAdpter.notifyDataSetChanged();       
            }
        });
        
    }
    /**
     * Packs the upload fields into a bundle under the CID, TITLE, PATH and CONTENT keys and starts
     * MyUploadActivity, which reads them back by those keys.
     */
    private void SendData(String cid,String title ,String path,String content){
         
        Log.i("upload", "title="+title+"path="+path+"content=" + content);
        Intent intent=new Intent(VideoUploadUI.this,MyUploadActivity.class);  
        Bundle bundle=new Bundle();  
        bundle.putString("CID", cid);
        bundle.putString("TITLE", title);  
        bundle.putString("PATH", path);
        bundle.putString("CONTENT", content);
        intent.putExtras(bundle);
        startActivity(intent);  
    }
    
    /**
     * Returns a representative frame of the video, or null when the source can't be opened or no
     * frame is decoded.
     */
    private  Bitmap createVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // A negative time lets the retriever return any frame it considers representative
            // rather than one at a specific timestamp.
            bitmap = retriever.getFrameAtTime(-1);
        }
        catch (IllegalArgumentException ex) {
            // No frame could be read; the bitmap stays null.
        }
        catch (RuntimeException ex) {
            // No frame could be read; the bitmap stays null.
        }
        finally {
            try {
                // Release runs in finally so the retriever's native resources are freed even when
                // reading the frame failed.
                retriever.release();
            }
            catch (Exception ex) {
                // Ignore failure while cleaning up.
            }
        }
        return bitmap;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.zipai_btn:
            // Each tag button toggles: a highlighted button goes back to the normal shape and its
            // flag clears, otherwise it gets the selected shape and its flag is set.
            if(zipaiflg){
                zipai_btn.setBackgroundResource(R.drawable.shape_nomal);
                zipaiflg = false;
            }
            else{
                zipai_btn.setBackgroundResource(R.drawable.shape_selected);
                zipaiflg = true;
            }
            break;
        case R.id.meishi_btn:
            if(meishiflg){
                meishi_btn.setBackgroundResource(R.drawable.shape_nomal);
                meishiflg = false;
            }
            else{
                meishi_btn.setBackgroundResource(R.drawable.shape_selected);
                meishiflg = true;
            }
            break;
        case R.id.mengwa_btn:
            if(mengwaflg){
                mengwa_btn.setBackgroundResource(R.drawable.shape_nomal);
                mengwaflg = false;
            }
            else{
                mengwa_btn.setBackgroundResource(R.drawable.shape_selected);
                mengwaflg = true;
            }
            break;
        case R.id.chongwu_btn:
            if(chongwuflg){
                chongwu_btn.setBackgroundResource(R.drawable.shape_nomal);
                chongwuflg = false;
            }
            else{
                chongwu_btn.setBackgroundResource(R.drawable.shape_selected);
                chongwuflg = true;
            }
            break;
        case R.id.lvxing_btn:
            if(lvxingflg){
                lvxing_btn.setBackgroundResource(R.drawable.shape_nomal);
                lvxingflg = false;
            }
            else{
                lvxing_btn.setBackgroundResource(R.drawable.shape_selected);
                lvxingflg = true;
            }
            break;
        case R.id.yingyue_btn:
            if(yingyueflg){
                yingyue_btn.setBackgroundResource(R.drawable.shape_nomal);
                yingyueflg = false;
            }
            else{
                yingyue_btn.setBackgroundResource(R.drawable.shape_selected);
                yingyueflg = true;
            }
            break;
        case R.id.vxiu_btn:
            // Checks run in order, category first and then a non-empty description; nothing is
            // sent unless both pass, and each failure shows its own toast.
            if(mClassfy == null)
            {
                Toast.makeText(VideoUploadUI.this, "请填写视频分类", Toast.LENGTH_SHORT).show();
            }
            else if(edt_upload_dec.length() <= 0 )
            {
                Toast.makeText(VideoUploadUI.this, "请填写视频描述", Toast.LENGTH_SHORT).show();
            }
            else
            {
            	String title = "";
            	String dec = edt_upload_dec.getText().toString();
            	// The title is the first ten characters of the description, or the whole
            	// description if it is shorter: "abcdefghijkl" gives "abcdefghij", "abc" gives
            	// "abc".
            	if(dec.length() >= 10){
            		title = dec.substring(0, 10);
            	}else {
            		title = dec;
				}
                SendData(mClassfy.getId(), title, this.filePath, dec);
                // Finishing right after starting MyUploadActivity removes this form from the back
                // stack, so going back does not return to it.
                finish();
            }
            break;
        default:
            break;
        }
    }
}
