package app.auth.screens;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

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
public class PromoBannerFragment extends Fragment {

    public HomeBinding binding;
    public PrefsStore session;
    public Activity activity;
    /**
     * Read by the banner thread and written on the UI thread. It is set in onResume() and cleared in onPause().
     */
    public boolean running;
    public Handler handler;
    /** The banner thread started by the last onResume(); onPause() interrupts it. */
    public Thread bannerThread;

    public ClickListener clickListener = view -> {
        if (view == binding.shopAtStoreButton) {
            ((HomeActivity) activity).startStoreScan();
        } else if (view == binding.storesButton) {
            ((HomeActivity) activity).showFragment(7);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HomeBinding.inflate(inflater, container, false);
        binding.setHandler(clickListener);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        running = false;
        // Drops a start still pending and wakes the sleeping thread, which then ends, so a quick
        // resume never leaves two threads rotating.
        handler.removeCallbacksAndMessages(null);
        if (bannerThread != null) bannerThread.interrupt();
    }

    @Override
    public void onResume() {
        super.onResume();
        running = true;
        // Rotates the promo banners every 8 seconds until the fragment is paused
        handler.postDelayed(() -> (bannerThread = new Thread(() -> {
            // running is checked between images, and onPause() interrupts the sleep, so the
            // thread ends as soon as the fragment pauses.
            boolean rotating = true;
            while (rotating && running) {
                // The list is re-read from PrefsStore on each pass, so a banner list saved at
                // login is picked up on the next cycle.
                List<PromoImage> list = session.getBannersList();
                if (list != null) {
                    for (PromoImage banner : list) {
                        if (running) {
                            // Posted through handler so the image view is updated on the thread
                            // that created the handler, not on this background thread.
                            handler.post(() -> {
                                Glide.with(activity)
                                        .load(banner.getImageUrl())
                                        .placeholder(R.drawable.blupay_logo)
                                        .error(R.drawable.blupay_logo)
                                        .into(binding.bannerImage);
                            });
                            try {
                                Thread.sleep(8000L);
                            } catch (InterruptedException e) {
                                return;
                            }
                        } else {
                            rotating = false;
                            break;
                        }
                    }
                }
                // With no banners saved yet the list is read again after the same 8 seconds,
                // rather than at once in a busy loop.
                if (list == null || list.isEmpty()) {
                    try {
                        Thread.sleep(8000L);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        })).start(), 100L);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        session = new PrefsStore(activity);
        // The text is set only when store info exists; otherwise the layout's own text stays.
        if (AppSession.storeInfo != null) {
            binding.storeInfoText.setText(String.format(getString(R.string.store_info_msg), session.getName(), AppSession.storeInfo));
        }
        // onResume() posts to this handler, so it must already exist when onResume() runs.
        handler = new Handler();
    }
}
