package app.auth.screens;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l.a.g_2;

import app.common.AppSession;
import app.common.ClickListener;
import app.common.PrefsStore;
import app.databinding.HomeBinding;

import com.lantenor.blupay.blupayconsumer.R;
import com.lantenor.blupay.blupayconsumer.model.PromoImage;
import com.lantenor.blupay.blupayconsumer.ui.HomeActivity;

import java.util.List;

/**
 * Home screen with a rotating promo banner and a line naming the user and the current store.
 */
public class PromoBannerFragment extends g_2 {

    public HomeBinding binding;
    public PrefsStore session;
    public Activity activity;
    /**
     * Read by the banner thread and written on the UI thread. It is set in x() and cleared in w().
     */
    public boolean running;
    public Handler handler;

    static {
        String[] imageUrls =
                {"https://images.shop.example/uploads/home/Desktop6428x320-qp5uIV.jpg",
                        "https://images.shop.example/uploads/home/Desktop5428x320-b7I5lA.jpg",
                        "https://images.shop.example/uploads/home/Desktop1428x320-DBR5LQ.jpg",
                        "https://images.shop.example/uploads/home/Desktop3428x320-XF31lE.jpg",
                        "https://images.shop.example/uploads/home/Desktop4428x320-wANKnP.jpg",};
    }

    public ClickListener clickListener = view -> {
        if (view == binding.firstButton) {
            ((HomeActivity) activity).startStoreScan();
        } else if (view == binding.secondButton) {
            ((HomeActivity) activity).showFragment(7);
        }
    };

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HomeBinding.inflate(inflater, container, false);
        binding.setHandler(clickListener);
        return binding.j;
    }

    @Override
    public void w() {
        running = false;
        I = true;
    }

    @Override
    public void x() {
        running = true;
        // Rotates the promo banners every 8 seconds until the fragment is paused
        handler.postDelayed(() -> new Thread(() -> {
            // running is checked only between images, so after it is cleared the thread may sleep
            // up to 8 seconds more before it exits.
            boolean t = true;
            while (t && running) {
                // The list is re-read from PrefsStore on each pass, so a banner list saved at
                // login is picked up on the next cycle.
                List<PromoImage> list = session.getBannersList();
                if (list != null) {
                    for (PromoImage url : list) {
                        if (running) {
                            // Posted through handler so the image view is updated on the thread
                            // that created the handler, not on this background thread.
                            handler.post(() -> {
                                c.b.a.c_2.c(activity)
                                        .b(activity)
                                        .a(url.getImageUrl())
                                        .b(R.drawable.blupay_logo)
                                        .a(R.drawable.blupay_logo)
                                        .a(binding.imageView);
                            });
                            try {
                                Thread.sleep(8000L);
                            } catch (InterruptedException e) {
                            }
                        } else {
                            t = false;
                            break;
                        }
                    }
                }
            }
        }).start(), 100L);
        I = true;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        I = true;
        activity = c();
        session = new PrefsStore(activity);
        // The text is set only when a merchant name exists; otherwise the layout's own text stays.
        if (AppSession.merchantName != null) {
            binding.textView.setText(String.format(a(R.string.store_info_msg), session.getName(), AppSession.merchantName));
        }
        // x() posts to this handler, so it must already exist when x() runs.
        handler = new Handler();
    }
}
