package app.request2;

import app.request.ApiUrl;
import app.request.Param;

/**
 * One page of the tasks waiting to be tagged; queryTime is the time the first page was read.
 */
@ApiUrl(url = "/user/tagging_task")
public class TaggingTaskRequest {
    private int pageNo;
    private String queryTime;

    @Param(key = "page_number")
    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    @Param(key = "query_time")
    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }
}
