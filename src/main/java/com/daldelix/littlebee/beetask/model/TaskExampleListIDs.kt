/*
 * Describes two fixed sets of task cards, exam and example, each held as parallel arrays of string
 * resources, drawable resources and EX_ type ids, and turns each set into a list of
 * TaskListEntity. Each builder walks its title array and reads the same index from the matching
 * desc, background, icon and id arrays. For that reason, the five arrays of a set must keep the
 * same length and order.
 */
package com.daldelix.littlebee.beetask.model

import com.daldelix.littlebee.R

/**
 * Type ids stored in each card's ids field; the ids arrays choose which type sits at each
 * position.
 */
const val EX_COINS = 5
const val EX_ERROR_TYPE = 4
const val EX_PHOTO_TYPE = 3
const val EX_VIDEO_EXAMPLE = 2
const val EX_WHAT_WE_DO = 1

/**
 * Example set, read by index: 0 is video (EX_VIDEO_EXAMPLE), 1 price (EX_COINS), 2 right/wrong
 * (EX_PHOTO_TYPE), 3 pass (EX_ERROR_TYPE).
 */
val example_titlelist = arrayOf(R.string.task_t_video,R.string.task_t_price,R.string.task_t_how,R.string.task_t_why)
val example_desclist = arrayOf(R.string.task_d_video,R.string.task_d_price,R.string.task_d_how,R.string.task_d_why)
val example_bglist = arrayOf(R.drawable.bg_video,R.drawable.bg_price, R.drawable.bg_right_wrong, R.drawable.bg_pass)
val example_iconlist = arrayOf(R.drawable.ic_video,R.drawable.ic_price,R.drawable.ic_right_wrong,R.drawable.ic_pass)
val example_ids = arrayOf(EX_VIDEO_EXAMPLE,EX_COINS, EX_PHOTO_TYPE,EX_ERROR_TYPE)

/**
 * Exam set: goal card (EX_WHAT_WE_DO) first, then video, then the same last two cards as the
 * example set.
 */
val exam_titlelist = arrayOf(R.string.task_t_goal,R.string.task_t_video,R.string.task_t_how,R.string.task_t_why)
val exam_desclist = arrayOf(R.string.task_d_goal,R.string.task_d_video,R.string.task_d_how,R.string.task_d_why)
/**
 * Identical to example_bglist, so the goal card gets bg_video and the video card gets bg_price.
 */
val exam_bglist = arrayOf(R.drawable.bg_video,R.drawable.bg_price, R.drawable.bg_right_wrong, R.drawable.bg_pass)
val exam_iconlist = arrayOf(R.drawable.ic_exam_what,R.drawable.ic_video,R.drawable.ic_right_wrong,R.drawable.ic_pass)
val exam_ids = arrayOf(EX_WHAT_WE_DO,EX_VIDEO_EXAMPLE, EX_PHOTO_TYPE,EX_ERROR_TYPE)



fun examlist():MutableList<TaskListEntity>{
    val list  = mutableListOf<TaskListEntity>()
    // The title array drives the loop, so a shorter companion array throws
    // ArrayIndexOutOfBoundsException and extra items in a longer one are ignored.
    for ((index,item) in exam_titlelist.withIndex()){
        val exam = TaskListEntity()
        exam.title = item
        exam.desc = exam_desclist[index]
        exam.backGround = exam_bglist[index]
        exam.icon = exam_iconlist[index]
        exam.ids = exam_ids[index]
        list.add(exam)
    }
    // Each call builds a new list of new entities, so callers can modify the result freely.
    return list
}

fun examplelist():MutableList<TaskListEntity>{
    val list  = mutableListOf<TaskListEntity>()
    // Same mapping over the example arrays; e.g. index 1 yields task_t_price, bg_price, ic_price
    // and ids 5.
    for ((index,item) in example_titlelist.withIndex()){
        val exam = TaskListEntity()
        exam.title = item
        exam.desc = example_desclist[index]
        exam.backGround = example_bglist[index]
        exam.icon = example_iconlist[index]
        exam.ids = example_ids[index]
        list.add(exam)
    }
    return list
}
