package state;

/**
 * What a paged list asks for next: the first page again, the page after the last row, or nothing
 * (the request has ended).
 */
public enum LoadState {
    REFRESH, LOADMORE, FINISH
}
