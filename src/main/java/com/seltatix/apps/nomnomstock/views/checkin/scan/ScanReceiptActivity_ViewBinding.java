/*
 * Fills ScanReceiptActivity's barcode scanner and close icon fields, and routes clicks on the
 * close and manual-entry views into its shared onViewClicked, which tells them apart by view id.
 * Both click views are kept so unbind can detach their listeners and clear the fields; unbind may
 * run only once.
 */
package com.seltatix.apps.nomnomstock.views.checkin.scan;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.seltatix.apps.nomnomstock.R;

public class ScanReceiptActivity_ViewBinding implements Unbinder {
  private ScanReceiptActivity target;

  private View closeBtnView;

  private View enterManuallyView;

  public ScanReceiptActivity_ViewBinding(final ScanReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.barcodeScanner = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeScanner'", CompoundBarcodeView.class);
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.closeIcon, "field 'closeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onViewClicked'");
    closeBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked sees R.id.closeBtn here and R.id.enterManually
        // from the second listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterManually, "method 'onViewClicked'");
    enterManuallyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScanner = null;
    target.closeIcon = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    enterManuallyView.setOnClickListener(null);
    enterManuallyView = null;
  }
}
