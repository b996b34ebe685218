/*
 * Pairs an answer with the question text that clues it, as an immutable value. equals and hashCode
 * both use the two fields and are null-safe. With no annotations, Gson uses the field names
 * themselves when these appear inside a Tile's group.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TtsQuestion {
               public final String  answer;
               public final String  question;


    @Override public boolean equals(Object o) {
        return this == o || (o instanceof TtsQuestion
            && Intrinsics.areEqual(this.answer, ((TtsQuestion) o).answer)
            && Intrinsics.areEqual(this.question, ((TtsQuestion) o).question))
        ;
    }
    @Override public int hashCode() {
        // For example, with a null answer the result is simply question.hashCode(). With both
        // fields null it is 0.
        return (answer != null ? answer.hashCode() : 0) * 31 + (question != null ? question.hashCode() : 0);
    }
    @Override public String toString() {
        return "TtsQuest(answer=" + answer + ", question=" + question + ")";
    }

    public TtsQuestion(String answer, String question) {
        this.answer = answer;
         this.question = question;
    }
}
