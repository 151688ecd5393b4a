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
        this.qrCodeImage = (ImageView) findViewById(R.id.qrcodeimage);
        // Requires an extras bundle; getExtras() returns null without one and this line throws. A
        // missing "OrderID" leaves the image empty.
        String string = getIntent().getExtras().getString("OrderID");
        if (string != null) {
            try {
                // If code generation fails, a long toast appears instead of an image.
                this.qrCodeImage.setImageBitmap(AppHelper.generateQrCode(string));
            } catch (Exception unused) {
                Toast makeText = Toast.makeText(this, R.string._error_qr_generation_msg, 1);
                makeText.show();
            }
        }
    }
}
