package app.request2;

import com.zenlanex.netrequest.utils.ZeroPadUtils;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import app.request.ApiUrl;
import app.request.ExtraBody;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Checks a new billboard photo against the photos already taken nearby: the photo bytes and the
 * spot go as one multipart form; the answer carries score_percent, is_similar and ad_path (where
 * the server keeps the photo).
 */
@ApiUrl(url = "/user/ad_task/similarity")
public class SimilarityRequest {
    private ByteArrayOutputStream imageBytes;
    private String pixel;
    private String latitude;
    private String longitude;
    private String cityCode;

    @ExtraBody
    public RequestBody body() {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("pixel", pixel);
        fields.put("latitude", latitude);
        fields.put("longitude", longitude);
        fields.put("city_code", cityCode);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (ZeroPadUtils.isNotEmpty(field.getValue())) {
                builder.addFormDataPart(field.getKey(), field.getValue());
            }
        }
        byte[] image = imageBytes == null ? new byte[0] : imageBytes.toByteArray();
        builder.addFormDataPart("image_file", "image.jpg", RequestBody.create(MediaType.parse("image/jpg"), image));
        return builder.build();
    }

    public ByteArrayOutputStream getImageBytes() {
        return imageBytes;
    }

    public void setImageBytes(ByteArrayOutputStream imageBytes) {
        this.imageBytes = imageBytes;
    }

    public String getPixel() {
        return pixel;
    }

    public void setPixel(String pixel) {
        this.pixel = pixel;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
