package model;

import com.daldelix.littlebee.R;
import com.zenlanex.netrequest.callback.ResponseCallback;
import com.zenlanex.rtbmvplib.basic.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.event.CountryCode;

/**
 * The calling codes the login offers, each with the string of its country or region's name. The
 * list is the app's own; a code is picked by its name's string.
 */
public class CountryCodeModel extends BasePresenter {

    public void getCountryCodes(ResponseCallback<List<CountryCode>> callback) {
        callback.onSuccess(null, new ArrayList<>(Arrays.asList(
                new CountryCode(R.string.type_zhn, "86"),
                new CountryCode(R.string.type_hk, "852"),
                new CountryCode(R.string.type_mo, "853"),
                new CountryCode(R.string.type_tw, "886"),
                new CountryCode(R.string.type_sg, "65"),
                new CountryCode(R.string.type_my, "60"))));
    }
}
