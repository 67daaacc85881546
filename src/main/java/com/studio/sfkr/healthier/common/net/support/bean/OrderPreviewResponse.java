/*
 * Extends BaseResponse with order preview figures: point counts as ints, money amounts as doubles
 * named in yuan, and one CourseBean describing the item. Values are only stored and returned.
 * Nothing here computes or checks how the amounts relate, so callers should not assume
 * needPayAmountInYuan equals any sum or difference of the others.
 */
package com.studio.sfkr.healthier.common.net.support.bean;

import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

public class OrderPreviewResponse extends BaseResponse {

    /**
     * The amounts are doubles, so a value such as 0.1 is inexact in binary. Round or format before
     * displaying or comparing for equality.
     */
    private double totalValueAmountInYuan;
    private int totalPoints;
    private int needPoints;
    /**
     * Unlike its neighbours, needAmount has no InYuan suffix, and the code does not state its
     * unit.
     */
    private double needAmount;
    private double useValueAmountInYuan;
    private double needPayAmountInYuan;
    /**
     * Null until setCourse is called; getCourse returns it as stored.
     */
    private CourseBean course;

    public double getTotalValueAmountInYuan() {
        return totalValueAmountInYuan;
    }

    public void setTotalValueAmountInYuan(double totalValueAmountInYuan) {
        this.totalValueAmountInYuan = totalValueAmountInYuan;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public int getNeedPoints() {
        return needPoints;
    }

    public void setNeedPoints(int needPoints) {
        this.needPoints = needPoints;
    }

    public double getNeedAmount() {
        return needAmount;
    }

    public void setNeedAmount(double needAmount) {
        this.needAmount = needAmount;
    }

    public double getUseValueAmountInYuan() {
        return useValueAmountInYuan;
    }

    public void setUseValueAmountInYuan(double useValueAmountInYuan) {
        this.useValueAmountInYuan = useValueAmountInYuan;
    }

    public double getNeedPayAmountInYuan() {
        return needPayAmountInYuan;
    }

    public void setNeedPayAmountInYuan(double needPayAmountInYuan) {
        this.needPayAmountInYuan = needPayAmountInYuan;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    /**
     * Static nested, so it can be built without an OrderPreviewResponse. It holds one item's
     * title, image link, quantity, point cost and price.
     */
    public static class CourseBean {

        private String title;
        private String imgUrl;
        private int qty;
        private int points;
        /**
         * The price is a double while points is an int, so the two cost figures use different
         * numeric types.
         */
        private double priceInYuan;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public double getPriceInYuan() {
            return priceInYuan;
        }

        public void setPriceInYuan(double priceInYuan) {
            this.priceInYuan = priceInYuan;
        }
    }
}
