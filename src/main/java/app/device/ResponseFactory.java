/*
 * Builds an HttpResponse that marks failure with code -1 and carries the given message.
 */
package app.device;

import app.net.HttpResponse;

public final class ResponseFactory {

   public static HttpResponse createFailure(String msg) {
      HttpResponse result = new HttpResponse();
      result.setCode(-1);
      result.setMessage(msg);
      return result;
   }

}
