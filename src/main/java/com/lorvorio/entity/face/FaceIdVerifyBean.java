/*
 * Holds the parsed result of an identity-verification check as plain mutable fields: a top-level
 * status (error text, result code and message, request and business identifiers, elapsed time)
 * plus nested beans for the ID-card comparison, the attack check and the returned image. Nothing
 * is computed here, and each getter returns exactly what its setter last stored. The nested beans
 * are reached only through the outer getters. Every class in the tree implements Serializable so
 * the whole object can go through Java serialization.
 */
package com.lorvorio.entity.face;

import java.io.Serializable;
import java.util.HashMap;

public class FaceIdVerifyBean implements Serializable {
    /**
     * Null until set; nothing here keeps it consistent with result_code or result_message.
     */
    private String error;

    /**
     * The snake_case fields and accessors form the bean property names (getTime_used gives
     * property time_used), so renaming them changes what name-based mappers read or write.
     * Defaults to 0 when never set.
     */
    private int time_used;
    /**
     * A null here makes getVerification().getIdcard() throw NullPointerException, so callers need
     * to check each level.
     */
    private VerificationBean verification;
    private AttackResultBean attack_result;
    private String request_id;
    private ImagesBean images;
    private String biz_no;
    private String result_message;
    /**
     * Primitive, so an unset code reads as 0 and cannot be told apart from a stored 0.
     */
    private int result_code;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getTime_used() {
        return time_used;
    }

    public void setTime_used(int time_used) {
        this.time_used = time_used;
    }

    public VerificationBean getVerification() {
        return verification;
    }

    public void setVerification(VerificationBean verification) {
        this.verification = verification;
    }

    public AttackResultBean getAttack_result() {
        return attack_result;
    }

    public void setAttack_result(AttackResultBean attack_result) {
        this.attack_result = attack_result;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public ImagesBean getImages() {
        return images;
    }

    public void setImages(ImagesBean images) {
        this.images = images;
    }

    public String getBiz_no() {
        return biz_no;
    }

    public void setBiz_no(String biz_no) {
        this.biz_no = biz_no;
    }

    public String getResult_message() {
        return result_message;
    }

    public void setResult_message(String result_message) {
        this.result_message = result_message;
    }

    public int getResult_code() {
        return result_code;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    /**
     * Must stay Serializable because the outer bean holds it as a field, and serializing the outer
     * object with a non-null, non-serializable member throws NotSerializableException.
     */
    public static class VerificationBean implements Serializable {

        private IdcardBean idcard;

        public IdcardBean getIdcard() {
            return idcard;
        }

        public void setIdcard(IdcardBean idcard) {
            this.idcard = idcard;
        }

        public static class IdcardBean implements Serializable {

            private double confidence;
            /**
             * String keys map to Double values, and the getter hands back this same map, so
             * changes made through it alter the bean.
             */
            private HashMap<String, Double> thresholds;

            public double getConfidence() {
                return confidence;
            }

            public void setConfidence(double confidence) {
                this.confidence = confidence;
            }

            public HashMap<String, Double> getThresholds() {
                return thresholds;
            }

            public void setThresholds(HashMap<String, Double> thresholds) {
                this.thresholds = thresholds;
            }
        }
    }

    /**
     * score, threshold and result are stored independently, and result is not derived here by
     * comparing score with threshold.
     */
    public static class AttackResultBean implements Serializable {

        private double score;
        private double threshold;
        private boolean result;

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public double getThreshold() {
            return threshold;
        }

        public void setThreshold(double threshold) {
            this.threshold = threshold;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        @Override
        public String toString() {
            return "AttackResultBean{" +
                    "score=" + score +
                    ", threshold=" + threshold +
                    ", result=" + result +
                    '}';
        }
    }

    public static class ImagesBean implements Serializable {

        /**
         * toString wraps the value in single quotes, so a null prints as image_best='null'.
         */
        private String image_best;

        public String getImage_best() {
            return image_best;
        }

        public void setImage_best(String image_best) {
            this.image_best = image_best;
        }

        @Override
        public String toString() {
            return "ImagesBean{" +
                    "image_best='" + image_best + '\'' +
                    '}';
        }
    }
}
