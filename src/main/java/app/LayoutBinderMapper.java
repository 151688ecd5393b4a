/*
 * Chooses and builds the binding object for an inflated layout, and maps binding tag strings back
 * to layout resource ids. getDataBinder turns a layout resource id into a local index through
 * layoutIds, checks the root view's tag against the one string expected for that index, and
 * constructs the matching binding class. getLayoutId goes the other way, through the lazily built
 * sKeys table. layoutIds, the switch and sKeys list the same sixteen layouts, so adding or
 * removing a layout means editing all three together. collectDependencies returns one further
 * mapper from the data binding library's base adapters.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.CartFragmentBindingImpl;
import app.databinding.ContentFrameBindingImpl;
import app.databinding.ContentHomeBinding;
import app.databinding.AuthenticationHomeBindingImpl;
import app.databinding.CustomerBillsFragmentBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.HomeDrawerBinding;
import app.databinding.ItemCustomerBillsBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.NavHeaderHomeBinding;
import app.databinding.OtpBindingImpl;
import app.databinding.ProductItemViewBinding;
import app.databinding.ProfileFragmentBindingImpl;
import app.databinding.RegistrationBindingImpl;
import app.databinding.ResetPasswordBindingImpl;
import app.databinding.SendOtpBindingImpl;

import com.lantenor.blupay.blupayconsumer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Maps a layout resource id to a local index from 1 to 16, which the switch in getDataBinder
     * uses. SparseIntArray.get returns 0 for a missing key, so 0 must never be used as an index:
     * it marks a layout this mapper does not know. The capacity of 16 matches the number of
     * entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(16);

    static {
        // Each index must equal its case label below. For example, the login layout gets 8, and
        // case 8 expects the tag "layout/fragment_login_0" and builds LoginBindingImpl.
        layoutIds.put(R.layout.activity_home, 1);
        layoutIds.put(R.layout.app_bar_home, 2);
        layoutIds.put(R.layout.cart_fragment, 3);
        layoutIds.put(R.layout.content_home, 4);
        layoutIds.put(R.layout.fragment_authentication_home, 5);
        layoutIds.put(R.layout.fragment_customer_bills, 6);
        layoutIds.put(R.layout.fragment_home, 7);
        layoutIds.put(R.layout.fragment_login, 8);
        layoutIds.put(R.layout.fragment_otp, 9);
        layoutIds.put(R.layout.fragment_profile, 10);
        layoutIds.put(R.layout.fragment_registration, 11);
        layoutIds.put(R.layout.fragment_reset_password, 12);
        layoutIds.put(R.layout.fragment_send_otp, 13);
        layoutIds.put(R.layout.item_customer_bills, 14);
        layoutIds.put(R.layout.nav_header_home, 15);
        layoutIds.put(R.layout.product_item_view, 16);
    }

    /**
     * Returns null for any layout id not in layoutIds, so an unknown layout never throws here. For
     * a known layout the root view must carry a tag. A null tag throws RuntimeException, and any
     * tag other than the one string expected for that layout throws IllegalArgumentException,
     * naming the layout and the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: the fragment_otp layout id gives 9, while an id missing from the table gives 0
        // and falls through to the final return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The binding class built is not always named after its layout: activity_home yields
            // HomeDrawerBinding, app_bar_home yields ContentHomeBinding and content_home yields
            // ContentFrameBindingImpl. Check this switch, not the layout name, to find the class
            // in use.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new HomeDrawerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/app_bar_home_0".equals(tag)) {
                        return new ContentHomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/cart_fragment_0".equals(tag)) {
                        return new CartFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cart_fragment is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/content_home_0".equals(tag)) {
                        return new ContentFrameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_authentication_home_0".equals(tag)) {
                        return new AuthenticationHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_authentication_home is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_customer_bills_0".equals(tag)) {
                        return new CustomerBillsFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customer_bills is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_otp_0".equals(tag)) {
                        return new OtpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new ProfileFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/fragment_registration_0".equals(tag)) {
                        return new RegistrationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/fragment_reset_password_0".equals(tag)) {
                        return new ResetPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fragment_send_otp_0".equals(tag)) {
                        return new SendOtpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_send_otp is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/item_customer_bills_0".equals(tag)) {
                        return new ItemCustomerBillsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_customer_bills is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/nav_header_home_0".equals(tag)) {
                        return new NavHeaderHomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nav_header_home is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/product_item_view_0".equals(tag)) {
                        return new ProductItemViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for product_item_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is unknown, because every index from 1 to 16 either
        // returns a binding or throws.
        return null;
    }

    /**
     * Array form, for layouts given as several root views. A null or empty array gives null. For a
     * known layout the first view's tag is checked, and a null tag throws RuntimeException. Every
     * path that does not throw returns null, since no case here builds a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the switch above: maps a tag such as "layout/fragment_home_0" to the
     * fragment_home layout resource id. A null tag, or one not in sKeys, gives 0, the same
     * no-match value that layoutIds uses.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns a new one-element list on each call, holding a fresh mapper from the data binding
     * library's base adapters package.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null for every id, so no BR id is turned into a name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * A nested holder, so the tag map is built on the first call to getLayoutId(String) and not when
     * LayoutBinderMapper itself is loaded.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are exactly the tag strings compared in getDataBinder, each paired with its layout
         * resource id. If a key drifts from the switch, getLayoutId would succeed for a tag that
         * getDataBinder rejects.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

        static {
            sKeys.put("layout/activity_home_0", R.layout.activity_home);
            sKeys.put("layout/app_bar_home_0", R.layout.app_bar_home);
            sKeys.put("layout/cart_fragment_0", R.layout.cart_fragment);
            sKeys.put("layout/content_home_0", R.layout.content_home);
            sKeys.put("layout/fragment_authentication_home_0", R.layout.fragment_authentication_home);
            sKeys.put("layout/fragment_customer_bills_0", R.layout.fragment_customer_bills);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
            sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
            sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
            sKeys.put("layout/fragment_send_otp_0", R.layout.fragment_send_otp);
            sKeys.put("layout/item_customer_bills_0", R.layout.item_customer_bills);
            sKeys.put("layout/nav_header_home_0", R.layout.nav_header_home);
            sKeys.put("layout/product_item_view_0", R.layout.product_item_view);
        }
    }
}
