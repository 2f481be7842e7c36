package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend: what the message centre and the following feed keep beside the
 * content (Content.messages): when each like was given, when each user last read each list and
 * which rows they deleted, the private messages, and how often each user opened another's page.
 * Times the app shows are to the second, the server's own to the millisecond; a time to the second
 * counts as the end of its second. A read mark also keeps how many comments and reports there were,
 * so what came in the second of a read is still told from what the user saw.
 */
public class Messages {
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter READ_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    /** The lists with a read mark, as the keys of user/getMyLatestInfo name them. */
    public static final String[] LISTS = {"at_me", "comment", "like", "official_news", "social_update"};

    private final LocalDateTime started = LocalDateTime.now();//what was there at the start counts as read
    private LocalDateTime lastNow = started;
    private final Map<String, LocalDateTime> likedAt = new HashMap<>();//"<item uuid or comment-ID>><liker uuid>"
    private final Map<String, Mark> readAt = new HashMap<>();//"<user uuid>/<list>"
    private final Map<String, LocalDateTime> deletedAt = new HashMap<>();//"<user uuid>/<row key>"
    public final List<PrivateMessage> privateMessages = new ArrayList<>();//oldest first
    private final Map<String, Integer> dialogues = new HashMap<>();//"<uuid>|<uuid>" (sorted) -> dialogue id
    private final Map<String, Integer> closedUpTo = new HashMap<>();//"<user uuid>/<dialogue id>" -> last message id hidden
    private final Map<String, Integer> visits = new HashMap<>();//"<viewer uuid>><target uuid>" -> main page visits

    /** When a user read a list, and the newest comment id and the number of reports there were then (-1: not known). */
    public static class Mark {
        public final LocalDateTime time;
        public final int lastComment;
        public final int reports;

        public Mark(LocalDateTime time, int lastComment, int reports) {
            this.time = time;
            this.lastComment = lastComment;
            this.reports = reports;
        }

        /** Whether the comment came after the read. */
        public boolean before(Comments.Comment comment) {
            return lastComment >= 0 ? comment.id > lastComment : parse(comment.created_at).isAfter(time);
        }

        /** Whether the report (index in Store.reports, its created_at) came after the read. */
        public boolean before(int report, String createdAt) {
            return reports >= 0 ? report >= reports : parse(createdAt).isAfter(time);
        }

        /** Whether something of that time came after the read. */
        public boolean before(LocalDateTime other) {
            return other.isAfter(time);
        }
    }

    /** One private message; message_id is also its message_content_id. */
    public static class PrivateMessage {
        public int message_id;
        public int dialogue_id;
        public User sender;
        public User receiver;
        public String content;//as written, emoji as [alias]
        public LocalDateTime created_at;
        public String readed_at = "";
        public String recalled_at = "";
        public final Set<String> deletedBy = new HashSet<>();//user uuids
    }

    /** The server's clock, never the same instant twice, so the order of events is their time order. */
    public LocalDateTime now() {
        LocalDateTime now = LocalDateTime.now();
        lastNow = now.isAfter(lastNow) ? now : lastNow.plus(1, ChronoUnit.MILLIS);
        return lastNow;
    }

    /** A time the app shows or a read mark it sends back; one to the second counts as the end of that second. */
    public static LocalDateTime parse(String time) {
        if (time.length() > 19) return LocalDateTime.parse(time, READ_TIME);
        return LocalDateTime.parse(time, TIME).plus(999, ChronoUnit.MILLIS);
    }

    public static String format(LocalDateTime time) {
        return time.format(TIME);
    }

    /** Called by the like paths: the liker's like of the item (its uuid) or comment ("comment-ID") starts or ends now. */
    public void liked(User liker, String target, boolean on) {
        if (on) likedAt.put(target + ">" + liker.user_uuid, now());
        else likedAt.remove(target + ">" + liker.user_uuid);
    }

    /** When the like was given; likes of the seed have no time of their own and take the time of what they like. */
    public LocalDateTime likedAt(String target, String likerUuid, String targetCreatedAt) {
        LocalDateTime time = likedAt.get(target + ">" + likerUuid);
        return time != null ? time : parse(targetCreatedAt);
    }

    /** The user's read mark of the list; the start of the server until the first read. */
    public Mark readAt(User user, String list) {
        return readAt.getOrDefault(user.user_uuid + "/" + list, new Mark(started, -1, -1));
    }

    public static String formatReadTime(LocalDateTime time) {
        return time.format(READ_TIME);
    }

    /**
     * The user has read the list now, when lastComment was the newest comment id and reports the
     * number of reports; returns the mark before, against which the rows read are new or not.
     */
    public Mark read(User user, String list, int lastComment, int reports) {
        Mark before = readAt(user, list);
        readAt.put(user.user_uuid + "/" + list, new Mark(now(), lastComment, reports));
        return before;
    }

    /** The user deletes the row (e.g. "reply/12", "like/1/model-03") from a list: it stays away until something newer comes. */
    public void delete(User user, String row) {
        deletedAt.put(user.user_uuid + "/" + row, now());
    }

    /** Whether the user deleted the row after its time. */
    public boolean deleted(User user, String row, LocalDateTime time) {
        LocalDateTime deleted = deletedAt.get(user.user_uuid + "/" + row);
        return deleted != null && !time.isAfter(deleted);
    }

    /** The id of the dialogue of the two users; the first message between them opens it. */
    public int dialogue(User one, User other) {
        String key = one.user_uuid.compareTo(other.user_uuid) < 0
                ? one.user_uuid + "|" + other.user_uuid : other.user_uuid + "|" + one.user_uuid;
        Integer id = dialogues.get(key);
        if (id == null) {
            id = dialogues.size() + 1;
            dialogues.put(key, id);
        }
        return id;
    }

    public PrivateMessage send(User sender, User receiver, String content) {
        PrivateMessage message = new PrivateMessage();
        message.message_id = privateMessages.size() + 1;
        message.dialogue_id = dialogue(sender, receiver);
        message.sender = sender;
        message.receiver = receiver;
        message.content = content;
        message.created_at = now();
        privateMessages.add(message);
        return message;
    }

    public PrivateMessage privateMessage(int id) {
        return id >= 1 && id <= privateMessages.size() ? privateMessages.get(id - 1) : null;
    }

    /** The messages of the dialogue the user still sees (not deleted, not before a close), oldest first. */
    public List<PrivateMessage> shown(User user, int dialogueId) {
        int closed = closedUpTo.getOrDefault(user.user_uuid + "/" + dialogueId, 0);
        List<PrivateMessage> list = new ArrayList<>();
        for (PrivateMessage message : privateMessages) {
            if (message.dialogue_id == dialogueId && message.message_id > closed && !message.deletedBy.contains(user.user_uuid)) {
                list.add(message);
            }
        }
        return list;
    }

    /** Closes the dialogue for the user: its messages so far leave their view; a new one opens it again. */
    public void close(User user, int dialogueId) {
        int last = 0;
        for (PrivateMessage message : privateMessages) {
            if (message.dialogue_id == dialogueId) last = message.message_id;
        }
        closedUpTo.put(user.user_uuid + "/" + dialogueId, last);
    }

    /** The ids of the dialogues the user has a part in. */
    public List<Integer> dialoguesOf(User user) {
        List<Integer> list = new ArrayList<>();
        for (PrivateMessage message : privateMessages) {
            if ((message.sender == user || message.receiver == user) && !list.contains(message.dialogue_id)) {
                list.add(message.dialogue_id);
            }
        }
        return list;
    }

    /** Called when the viewer opens the main page of another user. */
    public void visited(User viewer, User target) {
        visits.merge(viewer.user_uuid + ">" + target.user_uuid, 1, Integer::sum);
    }

    public int visits(User viewer, User target) {
        return visits.getOrDefault(viewer.user_uuid + ">" + target.user_uuid, 0);
    }
}
