package topics;

import kotlin.collections.EmptyList;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class representing the Topics API result.
 */
public final class GetTopicsResponse {
    public final List topics;
    public final EmptyList encryptedTopics;

    /**
     * The int argument is never read, and encryptedTopics always starts as EmptyList.INSTANCE, so two instances
     * built from equal topic lists differ only by topics.
     */
    public GetTopicsResponse(List topics, int i) {
        Intrinsics.checkNotNullParameter(topics, "topics");

        EmptyList emptyTopics = EmptyList.INSTANCE;

        this.topics = topics;
        this.encryptedTopics = emptyTopics;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetTopicsResponse)) return false;

        List topicsFirst = this.topics;
        int topicsFirstSize = topicsFirst.size();
        List topicsSecond = ((GetTopicsResponse) other).topics;
        int topicsSecondSize = topicsSecond.size();

        // A size mismatch returns early; otherwise both lists and both encrypted collections are
        // compared as sets, so order and duplicates are ignored: [a, a, b] equals [b, a, b].
        if (topicsFirstSize != topicsSecondSize) return false;

        EmptyList encryptedFirst = this.encryptedTopics;
        encryptedFirst.getClass();
        EmptyList encryptedSecond = ((GetTopicsResponse) other).encryptedTopics;
        encryptedSecond.getClass();

        HashSet topicsFirstHashSet = new HashSet<>(topicsFirst);
        HashSet topicsSecondHashSet = new HashSet<>(topicsSecond);
        HashSet encryptedFirstHashSet = new HashSet<>(encryptedFirst);
        HashSet encryptedSecondHashSet = new HashSet<>(encryptedSecond);
        return topicsFirstHashSet.equals(topicsSecondHashSet) && encryptedFirstHashSet.equals(encryptedSecondHashSet);
    }

    @Override
    public final int hashCode() {
        // Hashes the lists as sets, as equals compares them, so order and duplicates do not change
        // the hash.
        Object[] objArr = new Object[]{new HashSet<>(this.topics), new HashSet<>(this.encryptedTopics)};
        return Objects.hash(objArr);
    }

    @Override
    public final String toString() {
        return "GetTopicsResponse: Topics=" + this.topics + ", EncryptedTopics=" + this.encryptedTopics;
    }
}
