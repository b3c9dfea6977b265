/*
 * Carries one boolean answer under the JSON key "questionAnswer"; a reply missing that key reads
 * as false, the same as an explicit false.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.javaped.model;

import com.google.gson.annotations.SerializedName;

public class SendDisplayTextResponse {
    @SerializedName("questionAnswer")
    public boolean questionAnswer;

    public boolean getQuestionAnswer() {
        return this.questionAnswer;
    }

    public void setQuestionAnswer(boolean questionAnswer) {
        this.questionAnswer = questionAnswer;
    }
}
