/*
 * Shows a queue of chat lines in a bubble that floats beside the player and leaves by sliding
 * above the top of the screen. chat and say queue lines and bring the bubble back. update, once
 * per frame, eases the position towards a target, times each line and drops expired lines. paint
 * draws the current line and the tail, but only when a long list of screen and state checks
 * passes. The done flag stops the bubble from following the player, so an exit target set at the
 * end of a line stays in place.
 */
package unnamed;

import main.GameScreen;

public final class ChatBubble {
    /**
     * A 3x3 table of tail sprite ids. paint indexes it by the player's spriteId and by animPhase,
     * so spriteId must be 0 to 2.
     */
    public int[][] slotOffsets = new int[3][];
    public SpeechQueue speech = new SpeechQueue();
    private int facing;
    private int animPhase;
    private int animTick;
    private int targetY;
    public int posY;
    private int velY;
    private int accelY;
    private int targetX;
    public int posX;
    private int velX;
    private int accelX;
    public boolean done;
    public boolean active = true;
    public int hideTimer;
    public int ownerId;
    public Button2 label;

    public ChatBubble() {
        for (int i = 0; i < this.slotOffsets.length; ++i) {
            this.slotOffsets[i] = new int[3];
        }
    }

    /**
     * The checks return early, with nothing drawn, while the player's own bubble is hidden by a
     * busy world, a pending action or an open dialog, when chat is hidden, off the world and
     * platform screens, while a message box is up, when the bubble is inactive and while the game
     * is paused.
     */
    public final void paint(final Graphics graphics) {
        if (this.equals(GameConstants.playerBubble) && GameConstants.world().isBusy()) {
            return;
        }
        if (this.equals(GameConstants.playerBubble) && (GameConstants.world()).pendingAction != null) {
            return;
        }
        if (!GameConstants.chatVisible) {
            return;
        }
        if (GameScreen.currentScreen != GameConstants.world() && GameScreen.currentScreen != Platform.getInstance()) {
            return;
        }
        if (GameScreen.messageLines != null) {
            return;
        }
        if (!this.active) {
            return;
        }
        if (GameEngine.paused) {
            return;
        }
        if (GameScreen.gameView.dialogOpen && this.equals(GameConstants.playerBubble)) {
            return;
        }
        // The translation is reset to zero and the clip widened to the full screen, because the
        // bubble is drawn in screen coordinates whatever the caller left set. Afterwards the
        // translation is reset to zero again, not to its earlier value.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
        if (this.speech != null) {
            this.speech.paint(graphics, this.posX, this.posY, this.facing);
        }
        // The tail is drawn only for text lines. Image lines are pinned near the screen edge, away
        // from the player.
        if (this.speech.current != null && this.speech.current.image == null && this.slotOffsets != null) {
            final int animFrame = GameScreen.frameCount % 10 > 5 ? 1 : 0;
            DrawUtils.drawSprite(graphics, this.slotOffsets[GameEngine.player().spriteId][this.animPhase], this.posX, this.posY + 3 + animFrame, ((this.facing == 1) ? 0 : 2), ImageBank.tail);
        }
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
    }

    public final void update() {
        // When the queue is empty but the bubble has not yet reached -40, speech.timer counts
        // down. At zero the bubble snaps off screen, its state is cleared and the timer is
        // re-armed to 200.
        if (this.speech != null && this.speech.messages != null && this.speech.messages.size() == 0 && this.posY != -40) {
            --this.speech.timer;
            if (this.speech.timer <= 0) {
                this.posY = -40;
                this.speech.index = 0;
                this.speech.messages.removeAllElements();
                this.speech.lines = null;
                this.speech.timer = 200;
            }
        }
        if (this.equals(GameConstants.playerBubble) && (GameConstants.world()).pendingAction != null) {
            return;
        }
        if (!this.active) {
            return;
        }
        // Ease the bubble towards its target using a 4-bit fixed-point velocity.
        if (this.posY != this.targetY) {
            // With a gap of -8, the accelerator becomes -32 and the shift moves the bubble 2 up,
            // leaving a remainder of 0.
            this.accelY = this.targetY - this.posY << 2;
            this.velY += this.accelY;
            this.posY += this.velY >> 4;
            this.velY &= 15;
        }
        if (this.posX != this.targetX) {
            this.accelX = this.targetX - this.posX << 2;
            this.velX += this.accelX;
            this.posX += this.velX >> 4;
            this.velX &= 15;
        }
        // animPhase toggles between 0 and 1 every five updates, which picks the tail sprite
        // column.
        ++this.animTick;
        if (this.animTick == 5) {
            this.animTick = 0;
            if (this.animPhase == 0) {
                this.animPhase = 1;
            } else {
                this.animPhase = 0;
            }
        }

        if (this.speech == null) {
            return;
        }
        if (this.speech != null && this.speech.current == null) {
            return;
        }
        if (!this.done) {
            if (this.hideTimer > 0) {
                --this.hideTimer;
                if (this.hideTimer == 0) {
                    GameScreen.gameView.clearInput();
                    GameScreen.gameView.refresh();
                }
            }

            // Follow targets are recomputed every third frame. The bubble sits 20 pixels behind
            // the player's facing and 40 above it, and is pushed inward by half its width when
            // within 24 pixels of either screen edge.
            if (GameScreen.frameCount % 3 == 0) {
                if (GameEngine.player().direction == 1) {
                    this.targetX = GameEngine.player().x - 20 - GameConstants.cameraX;
                }
                if (GameEngine.player().direction == -1) {
                    this.targetX = GameEngine.player().x + 20 - GameConstants.cameraX;
                }
                if (this.targetX <= 24) {
                    this.targetX += this.speech.bubbleWidth / 2;
                }
                if (this.targetX >= GameScreen.screenWidth - 24) {
                    this.targetX -= this.speech.bubbleWidth / 2;
                }

                this.targetY = GameEngine.player().y - 40 - GameConstants.cameraY;

                // targetY is kept high enough for every wrapped line to fit above the bubble. For
                // example, 2 lines give a minimum of (2+1)*12+10 = 46.
                if (this.speech.lines != null && this.targetY < (this.speech.lines.length + 1) * 12 + 10) {
                    this.targetY = (this.speech.lines.length + 1) * 12 + 10;
                }
                // Image lines are pinned to the right side. With a width of 320 and a totalWidth
                // of 100, 270 > 255, so x = 320-60-50 = 210 and y = totalHeight+10. Narrower
                // screens use x = width-20-totalWidth/2 and y = 45+totalHeight, or totalHeight+10
                // when the screen is landscape or narrower than 220.
                if (this.speech.current.image != null) {
                    if (GameScreen.screenWidth - 50 > 155 + this.speech.totalWidth) {
                        this.targetX = GameScreen.screenWidth - 60 - this.speech.totalWidth / 2;
                        this.targetY = this.speech.totalHeight + 10;
                    } else {
                        this.targetX = GameScreen.screenWidth - 20 - this.speech.totalWidth / 2;
                        this.targetY = 45 + this.speech.totalHeight;
                        if (GameScreen.screenWidth > GameScreen.screenHeight || GameScreen.screenWidth < 220) {
                            this.targetX = GameScreen.screenWidth - 20 - this.speech.totalWidth / 2;
                            this.targetY = this.speech.totalHeight + 10;
                        }
                    }
                }
            }
            if (this.posX > GameEngine.player().x - GameConstants.cameraX) {
                this.facing = -1;
            } else {
                this.facing = 1;
            }
        }
        if (this.speech.current != null) {
            // With several queued lines, the head line expires when its wall-clock secondsLeft
            // reaches zero. The head is then removed, the next line becomes current and is laid
            // out again. A line that already has zero seconds instead waits duration frames,
            // counted in index.
            if (this.speech.messages.size() > 1) {
                if (this.speech.current.secondsLeft == 0) {
                    ++this.speech.index;
                    if (this.speech.index >= this.speech.current.duration) {
                        this.speech.index = 0;
                        this.speech.messages.removeElementAt(0);
                        this.speech.current = (SpeechLine) this.speech.messages.firstElement();
                        this.speech.layout();
                        return;
                    }
                } else {
                    this.speech.current.now = System.currentTimeMillis();
                    // secondsLeft drops by one for each full second of real time since lastTick,
                    // so the countdown does not depend on frame rate.
                    if (this.speech.current.now - this.speech.current.lastTick >= 1000L) {
                        this.speech.current.lastTick = System.currentTimeMillis();
                        --this.speech.current.secondsLeft;
                    }
                    if (this.speech.current.secondsLeft == 0) {
                        this.speech.messages.removeElementAt(0);
                        if (this.speech.messages.size() == 0) {
                            return;
                        }
                        this.speech.current = (SpeechLine) this.speech.messages.firstElement();
                        this.speech.layout();
                        return;
                    }
                }
            } else if (this.speech.messages.size() == 1) {
                // For the last line with no seconds left, index counts frames. At duration the
                // bubble is marked done and sent above the screen; 20 frames later the queue and
                // the wrapped lines are cleared.
                if (this.speech.current.secondsLeft == 0) {
                    ++this.speech.index;
                    if (this.speech.index >= this.speech.current.duration) {
                        this.done = true;
                    }
                    if (this.speech.index == this.speech.current.duration) {
                        this.targetY = -40;
                        this.targetX = GameEngine.player().x - GameConstants.cameraX + ((GameEngine.player().direction == 1) ? -20 : 20);
                    }
                    if (this.speech.index >= this.speech.current.duration + 20) {
                        this.speech.index = 0;
                        this.speech.messages.removeAllElements();
                        this.speech.lines = null;
                    }
                } else {
                    this.speech.current.now = System.currentTimeMillis();
                    if (this.speech.current.now - this.speech.current.lastTick >= 1000L) {
                        this.speech.current.lastTick = System.currentTimeMillis();
                        --this.speech.current.secondsLeft;
                    }
                    // When a timed last line expires, the bubble exits and the queue is cleared at
                    // once, with no 20-frame grace period, and the label is dropped.
                    if (this.speech.current.secondsLeft == 0) {
                        this.done = true;
                        this.targetY = -40;
                        this.targetX = GameEngine.player().x - GameConstants.cameraX + ((GameEngine.player().direction == 1) ? -20 : 20);
                        this.speech.index = 0;
                        this.speech.messages.removeAllElements();
                        this.speech.lines = null;
                        this.label = null;
                    }
                }
            }
        }
    }

    /**
     * Queues text with speaker value 3 and the owning engine, remembers the owner's playerId, and
     * makes the bubble follow again.
     */
    public final void say(final String text, final GameEngine owner, final boolean bold) {
        this.ownerId = owner.playerId;
        this.speech.add(text, 3, owner, bold);
        this.done = false;
    }

    /**
     * AutoSellTask sees the raw text before normalization. A normalized line equal to the last
     * queued one is ignored.
     */
    public final void chat(String text, final int speakerId) {
        AutoSellTask.onChat(text);
        text = MathUtil.normalize(text);
        if (this.speech.messages.size() > 0 && text.equals(((SpeechLine) this.speech.messages.lastElement()).text)) {
            return;
        }
        // Once more than 10 lines are queued, the five oldest are dropped, so 11 lines become 6
        // before the new one is added.
        if (this.speech.messages.size() > 10) {
            for (int i = 0; i < 5; ++i) {
                this.speech.messages.removeElementAt(0);
            }
        }
        this.speech.add(text, speakerId, null, false);
        // If this is now the only line, the bubble restarts at the top of the screen beside the
        // player, so it eases down from y 0.
        if (this.speech.messages.size() == 1) {
            this.posY = 0;
            this.posX = GameEngine.player().x - GameConstants.cameraX;
            this.posX += ((GameEngine.player().direction == 1) ? -20 : 20);
        }
        this.done = false;
    }
}
