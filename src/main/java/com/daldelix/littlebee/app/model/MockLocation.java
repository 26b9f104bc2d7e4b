/*
 * Bundles the results of location checks: two ints for a strategy and a probability, and three
 * strings for a mock-provider flag, a real location and a states value. All five are filled and
 * read through unvalidated setters and getters.
 */
package com.daldelix.littlebee.app.model;

public class MockLocation {
    /**
     * Int fields default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int mockGpsStrategy;
    /**
     * Stored as a String rather than a boolean, so whatever text the producer supplies is kept as
     * is.
     */
    private String isFromMockProvider;
    private String realLocation;
    private String magiskStates;
    private int mockGpsProbability;

    public String getIsFromMockProvider() {
        return isFromMockProvider;
    }

    public String getMagiskStates() {
        return magiskStates;
    }

    public int getMockGpsProbability() {
        return mockGpsProbability;
    }

    public int getMockGpsStrategy() {
        return mockGpsStrategy;
    }

    public String getRealLocation() {
        return realLocation;
    }

    public void setIsFromMockProvider(String isFromMockProvider) {
        this.isFromMockProvider = isFromMockProvider;
    }

    public void setMagiskStates(String magiskStates) {
        this.magiskStates = magiskStates;
    }

    public void setMockGpsProbability(int mockGpsProbability) {
        this.mockGpsProbability = mockGpsProbability;
    }

    public void setMockGpsStrategy(int mockGpsStrategy) {
        this.mockGpsStrategy = mockGpsStrategy;
    }

    public void setRealLocation(String realLocation) {
        this.realLocation = realLocation;
    }

}
