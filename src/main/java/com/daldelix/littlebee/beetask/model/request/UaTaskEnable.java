/*
 * Request bean for user/task_url/usable holding a domain/IP string, a task title and a task URL,
 * each exposed through a getter with its @Param key. The three values are stored exactly as set,
 * with no trimming or checks.
 */
package com.daldelix.littlebee.beetask.model.request;

import app.request.ApiUrl;
import app.request.Param;

@ApiUrl(url = "user/task_url/usable")
public class UaTaskEnable {

    @Param(key = "domain_ip")
    public String getDomain_ip() {
        return domain_ip;
    }

    @Param(key = "task_title")
    public String getTask_title() {
        return task_title;
    }

    @Param(key = "task_url")
    public String getTask_url() {
        return task_url;
    }

    public void setDomain_ip(String domain_ip) {
        this.domain_ip = domain_ip;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public void setTask_url(String task_url) {
        this.task_url = task_url;
    }

    private String domain_ip;
    private String task_title;
    private String task_url;

}
