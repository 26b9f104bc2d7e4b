package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daldelix.littlebee.shop.model.request.WxAccessToken;
import com.daldelix.littlebee.user.model.request.User;
import com.daldelix.littlebee.user.model.request.UserSearch;
import com.zenlanex.rtbmvplib.model.RequestParams;

import org.junit.Test;

import okhttp3.MultipartBody;

/**
 * A request bean becomes URL, parameters or body, and the index of its result handler.
 */
public class RequestBuilderTest {

    @Test
    public void beanBecomesParamsOrBodyAndIndex() {
        UserSearch search = new UserSearch();
        search.setPage_number("0");
        RequestParams rp = RequestBuilder.buildRequest(search);
        assertEquals("/user/search", rp.getUrl());
        assertEquals("", rp.getBaseUrl());
        assertEquals("0", rp.getParams().get("page_number"));
        // unset page_size is left out; the empty search_name stays, it is marked AllowEmpty
        assertFalse(rp.getParams().containsKey("page_size"));
        assertEquals("", rp.getParams().get("search_name"));
        assertEquals(1, RequestBuilder.getIndex(search));

        User user = new User();
        user.setUpdate_name("bee");
        user.setUpdate_signature("");
        RequestParams body = RequestBuilder.buildRequest(user);
        assertTrue(body.getBody() instanceof MultipartBody);
        assertNull(body.getParams());

        assertEquals(2, RequestBuilder.getIndex(new WxAccessToken()));
    }
}
