/*
 * Shows a QR code built by AppHelper.generateQrCode from the "OrderID" extra. If generation
 * throws, a long toast reports the error and the image stays blank.
 */
package com.lantenor.blupay.blupayconsumer.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.core.helper.AppHelper;

import com.lantenor.blupay.blupayconsumer.R;

public class ImageShowActivity extends AppCompatActivity {
    public ImageView qrCodeImage;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_view);
        this.qrCodeImage = findViewById(R.id.qrcodeimage);
        String orderId = getIntent().getExtras().getString("OrderID");
        // A null order id leaves the image empty without any message.
        if (orderId != null) {
            try {
                this.qrCodeImage.setImageBitmap(AppHelper.generateQrCode(orderId));
            } catch (Exception ignored) {
                Toast.makeText(this, R.string._error_qr_generation_msg, Toast.LENGTH_LONG).show();
            }
        }
    }
}
