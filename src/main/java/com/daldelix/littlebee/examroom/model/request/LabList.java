package com.daldelix.littlebee.examroom.model.request;

import app.request.ApiUrl;

/**
 * The labs of the exam room, each with whether the user has passed it.
 */
@ApiUrl(url = "bee_lab/list")
public class LabList {
}
