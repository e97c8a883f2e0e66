/*
 * Hosts a camera barcode scanner for receipts, with a close button and a way over to manual entry.
 * onCreate binds the views, clears the scanner's status text and passes the camera permission
 * check to ScanHelper, which also receives the permission result. The scanner is resumed and
 * paused together with the activity. startDecoding asks it for one decode, whose result reaches
 * barcodeResult, and barcodeResult only logs the decoded text.
 */
package com.seltatix.apps.nomnomstock.views.checkin.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.utils.AppUtils;

import java.util.List;

public class ScanReceiptActivity extends AppCompatActivity implements  com.journeyapps.barcodescanner.BarcodeCallback {

    @BindView(R.id.barcode_scanner)
    CompoundBarcodeView barcodeScanner;
    @BindView(R.id.closeIcon)
    ImageView closeIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_receipt);
        ButterKnife.bind(this);
        setupViews();


        ScanHelper.checkPermission(this);
    }

    /**
     * Package-visible; decodeSingle reports a single barcode to this activity's barcodeResult.
     */
    void startDecoding() {
        barcodeScanner.decodeSingle(this);
    }

    private void setupViews() {
        AppUtils.tintIcon(closeIcon, R.color.colorPrimary);

        // clear the default status text
        barcodeScanner.setStatusText("");
    }

    @OnClick({R.id.closeBtn, R.id.enterManually})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBtn:
                finish();
                break;
            case R.id.enterManually:
                // The scanner is finished after opening manual entry, so backing out of that
                // screen does not return here.
                ActivityNavigator.open(this, EnterCodeManuallyActivity.class);
                finish();
                break;
        }
    }

    /**
     * Handler for a successful scan
     * @param result the actual result
     */
    @Override
    public void barcodeResult(BarcodeResult result) {
        if(result.getText() != null)
        logging.core.Logger.debug(result.getText());
    }


    /**
     * Interface method to implement for scanning. It has no functionality.
     *
     * @param resultPoints list of possible interest points if the library supports it
     */
    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    @Override
    public void onResume(){
        // The scanner is resumed before super, so scanning restarts each time the screen comes
        // back to the foreground.
        barcodeScanner.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops the scanner while the screen is not in the foreground.
        barcodeScanner.pause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes ScanHelper the same request code and grant array before handing them to super.
        ScanHelper.onPermissionResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
